// Stand-in for JW Player's PlayerConfig (JW Player is not served); called members only.
package com.jwplayer.pub.api.configuration;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;

public class PlayerConfig {
    public final Boolean autostart;
    public final Boolean repeat;
    public final List<PlaylistItem> playlist;
    /** The built ads config (a VastAdvertisingConfig). */
    public final Object advertisingConfig;

    PlayerConfig(Builder builder) {
        this.autostart = builder.autostart;
        this.repeat = builder.repeat;
        this.playlist = builder.playlist;
        this.advertisingConfig = builder.advertisingConfig;
    }

    /** Player UI settings the controls read (null: the control's default). */
    public Boolean b;
    /** Next-up card offset in seconds, counted back from the end when not positive. */
    public Integer c;
    /** Next-up card offset as a percentage of the duration (overrides c when not 0). */
    public Integer d;
    /** Show the item title / description on the metadata card. */
    public Boolean f;
    public Boolean g;
    /** Playlist index to start at. */
    public Integer D;
    /** Playback rates offered in the settings menu; M when null. */
    public double[] J;
    public static final double[] M = {0.5, 1.0, 1.25, 1.5, 2.0};
    /** Playback settings the controller reads: cache the media, rebuild the surface on a size change, and the scaling mode ("uniform", "none", "fill", "exactfit"). */
    public Boolean cacheEnabled;
    public boolean resizeOnChange;
    public String scaling;

    public static class Builder {
        Boolean autostart;
        Boolean repeat;
        List<PlaylistItem> playlist;
        Object advertisingConfig;

        public Builder autostart(Boolean autostart) {
            this.autostart = autostart;
            return this;
        }

        public Builder repeat(Boolean repeat) {
            this.repeat = repeat;
            return this;
        }

        public Builder playlist(List<PlaylistItem> playlist) {
            this.playlist = playlist;
            return this;
        }

        public Builder advertisingConfig(Object advertisingConfig) {
            this.advertisingConfig = advertisingConfig;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
