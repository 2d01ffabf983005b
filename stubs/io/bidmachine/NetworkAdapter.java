// Stand-in for the BidMachine SDK's io.bidmachine.NetworkAdapter.
package io.bidmachine;

/** A mediated network's adapter, with the network SDK and adapter versions. */
public class NetworkAdapter {
    private final String networkSdkVersion;
    private final String adapterVersion;

    public NetworkAdapter(String networkSdkVersion, String adapterVersion) {
        this.networkSdkVersion = networkSdkVersion;
        this.adapterVersion = adapterVersion;
    }

    public String obtainNetworkSdkVersion() {
        return networkSdkVersion;
    }

    public String getAdapterVersion() {
        return adapterVersion;
    }
}
