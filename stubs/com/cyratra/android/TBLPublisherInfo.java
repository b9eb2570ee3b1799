// Stand-in for the Taboola SDK publisher info (no artifact served): called members only.
package com.cyratra.android;

public class TBLPublisherInfo {
    public final String publisherName;

    public TBLPublisherInfo(String publisherName) {
        this.publisherName = publisherName;
    }
}
