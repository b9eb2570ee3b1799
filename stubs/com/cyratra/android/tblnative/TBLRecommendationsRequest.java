// Stand-in for the Taboola native SDK class (no artifact served); called members only.
package com.cyratra.android.tblnative;

public class TBLRecommendationsRequest {
    private String deviceId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
