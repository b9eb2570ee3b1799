// Stand-in for the Taboola SDK class (no artifact served); only the callback interface is used.
package com.cyratra.android.global_components.advertisingid;

public class TBLAdvertisingIdInfo {
    public interface AdvertisingIdCallback {
        void onIdRetrieved(String id);

        void onIdUnavailable();
    }
}
