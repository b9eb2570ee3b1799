// Stand-in for JW Player's ImaDaiSettings (library not served): only the members the app calls.
package com.jwplayer.pub.api.media.ads.dai;

import java.util.Map;

public class ImaDaiSettings {
    public enum StreamType { HLS, DASH }

    private final String videoId;
    private final String cmsId;
    private final String assetKey;
    private final String apiKey;
    private final StreamType streamType;
    private final Map<String, String> adTagParameters;

    public ImaDaiSettings(String videoId, String cmsId, String assetKey, String apiKey,
                          StreamType streamType, Map<String, String> adTagParameters) {
        this.videoId = videoId;
        this.cmsId = cmsId;
        this.assetKey = assetKey;
        this.apiKey = apiKey;
        this.streamType = streamType;
        this.adTagParameters = adTagParameters;
    }

    public String getVideoId() { return videoId; }
    public String getCmsId() { return cmsId; }
    public String getAssetKey() { return assetKey; }
    public String getApiKey() { return apiKey; }
    public StreamType getStreamType() { return streamType; }
    public Map<String, String> getAdTagParameters() { return adTagParameters; }
}
