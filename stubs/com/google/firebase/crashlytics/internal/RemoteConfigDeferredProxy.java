// Stand-in for Firebase Crashlytics' com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

import unnamed.ConfigSubscriber;

/** Once the remote config provider is available, subscribes the subscriber to its component. */
public class RemoteConfigDeferredProxy {
    public static void a(ConfigSubscriber subscriber, Provider provider) {
        subscriber.subscribe(provider.get());
    }
}
