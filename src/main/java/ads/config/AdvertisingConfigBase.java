/*
 * Abstract base for ad configurations that snapshots the builder's settings into final fields, so
 * reassigning a builder field after construction does not reach an already built config.
 */
package ads.config;

import B1.z_2;

import F2.F;

import com.jwplayer.pub.api.configuration.ads.AdRules;

public abstract class AdvertisingConfigBase extends z_2 {

    public final AdRules adRules;
    public final Boolean autoplay;
    public final String clickUrl;
    public final Boolean enabled;
    public final Integer maxAds;
    public final F options;
    public final Integer preload;
    public final Integer skipOffset;
    public final String tag;
    public final String title;
    public final String url;
    public final String vmapUrl;

    /**
     * Hands the builder to the z_2 superclass first, as Java requires, then copies the twelve ad
     * fields one by one; any field the builder left unset stays null here, since the boxed and
     * reference types carry no default.
     */
    public AdvertisingConfigBase(AdvertisingConfigBuilder advertisingConfigBuilder) {
        super(advertisingConfigBuilder);
        this.tag = advertisingConfigBuilder.tag;
        this.url = advertisingConfigBuilder.url;
        this.skipOffset = advertisingConfigBuilder.skipOffset;
        this.title = advertisingConfigBuilder.title;
        this.clickUrl = advertisingConfigBuilder.clickUrl;
        this.enabled = advertisingConfigBuilder.enabled;
        this.maxAds = advertisingConfigBuilder.maxAds;
        this.preload = advertisingConfigBuilder.preload;
        this.autoplay = advertisingConfigBuilder.autoplay;
        this.adRules = advertisingConfigBuilder.adRules;
        this.vmapUrl = advertisingConfigBuilder.vmapUrl;
        this.options = advertisingConfigBuilder.options;
    }
}
