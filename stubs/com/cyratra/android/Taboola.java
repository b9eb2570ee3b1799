// Stand-in for the Taboola SDK entry point (no artifact served): called members only. No content is fetched.
package com.cyratra.android;

public final class Taboola {
    private static TBLPublisherInfo publisherInfo;
    private static int logLevel;

    private Taboola() {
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
