/*
 * Mutable builder for ad configurations: callers fill its public fields, then call a(), which
 * picks the concrete config class from adType and passes this builder to it.
 */
package ads.config;

import B1.z_2;

import F2.F;

import com.jwplayer.pub.api.configuration.ads.AdRules;
import com.jwplayer.pub.api.configuration.ads.VastAdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.VmapAdvertisingConfig;

import java.io.Serializable;

public final class AdvertisingConfigBuilder extends z_2 {

    public String tag;
    public String url;
    public String title;
    public String clickUrl;
    public Boolean enabled;
    public Integer maxAds;
    public Integer preload;
    public Boolean autoplay;
    public AdRules adRules;
    public String vmapUrl;
    public F options;

    public Serializable extra;
    public Integer skipOffset;

    // 0 builds a VAST config, anything else a VMAP config
    public int adType;

    /**
     * Passes 2 to z_2, sets the inherited field b to 1, and starts options as a fresh F whose a is
     * TRUE and b null; the byte argument is not read.
     */
    public AdvertisingConfigBuilder(byte unused) {
        super(2);
        this.b = 1;
        F options = new F();
        options.a = Boolean.TRUE;
        options.b = null;
        this.options = options;
    }

    /**
     * Chains to the byte constructor so options is always initialized before adType is stored; b
     * ends at 1 for every adType value.
     */
    public AdvertisingConfigBuilder(int adType) {
        this((byte) 0);
        this.adType = adType;

        switch (adType) {
            case 1:
                break;
            default:
                this.b = 1;
                return;
        }
    }

    @Override
    public final z_2 a() {
        // Each call constructs a new config object from the builder's current field values, so
        // calling a() twice yields two separate configs.
        switch (this.adType) {
            case 0:
                return new VastAdvertisingConfig(this);
            default:
                return new VmapAdvertisingConfig(this);
        }
    }
}
