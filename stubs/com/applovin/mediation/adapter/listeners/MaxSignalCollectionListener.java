// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener.
package com.applovin.mediation.adapter.listeners;

public interface MaxSignalCollectionListener {
}
