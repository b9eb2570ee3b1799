// Stand-in for the Taboola SDK entry point (no artifact served): called members only. No content is fetched.
package com.cyratra.android;

public final class Taboola {
    private static TBLPublisherInfo publisherInfo;
    private static int logLevel;

    private static final com.cyratra.android.global_components.network.TBLNetworkManager networkManager = new com.cyratra.android.global_components.network.TBLNetworkManager();
    private static final ITBLImpl impl = () -> networkManager;

    private Taboola() {
    }

    public static ITBLImpl getTaboolaImpl() {
        return impl;
    }

    public static void init(TBLPublisherInfo info) {
        publisherInfo = info;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static TBLClassicPage getClassicPage(String pageUrl, String pageType) {
        return new TBLClassicPage(pageUrl, pageType);
    }
}
