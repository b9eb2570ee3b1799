// Stand-in for the Huawei install referrer listener (library not served; Branch names it, so the JVM needs the type).
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
