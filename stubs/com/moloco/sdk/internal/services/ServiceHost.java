// Stand-in for the Moloco SDK's com.moloco.sdk.internal.services.ServiceHost.
package com.moloco.sdk.internal.services;

public class ServiceHost {
    private final Object service;

    public ServiceHost(Object service) {
        this.service = service;
    }

    public Object get() {
        return service;
    }
}
