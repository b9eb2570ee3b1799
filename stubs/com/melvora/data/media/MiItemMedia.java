// Stand-in for the Lassi media picker's folder item (library not served): called members only.
package com.melvora.data.media;

public class MiItemMedia {
    public final String bucketName;
    public final String latestImgPath;
    public final long totalItemSize;

    public MiItemMedia(String bucketName, String latestImgPath, long totalItemSize) {
        this.bucketName = bucketName;
        this.latestImgPath = latestImgPath;
        this.totalItemSize = totalItemSize;
    }
}
