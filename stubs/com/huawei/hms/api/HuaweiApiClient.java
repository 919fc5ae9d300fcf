// Stand-in for Huawei HMS com.huawei.hms.api.HuaweiApiClient: never connected here.
package com.huawei.hms.api;

public abstract class HuaweiApiClient {
    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    /**
     * This stub always answers false, since no client connects; the HMS client reports its real
     * connection state.
     */
    public boolean isConnected() {
        return false;
    }
}
