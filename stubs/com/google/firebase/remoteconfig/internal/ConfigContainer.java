// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.internal.ConfigContainer.
package com.google.firebase.remoteconfig.internal;

/** A fetched set of config values. */
public class ConfigContainer {
}
