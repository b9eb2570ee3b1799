package app.setup;

import com.jwplayer.pub.api.configuration.PlayerConfig;

/** Builds the config a player setup runs with: the given config, with a cast session's settings over it. */
public final class ConfigBuilder extends PlayerConfig.Builder {

    public ConfigBuilder(PlayerConfig config) {
        super(config);
    }

    /** Every setting the other config has replaces this builder's. */
    public final ConfigBuilder override(PlayerConfig other) {
        if (other == null) {
            return this;
        }
        if (other.autostart != null) {
            autostart(other.autostart);
        }
        if (other.repeat != null) {
            repeat(other.repeat);
        }
        if (other.playlist != null) {
            playlist(other.playlist);
        }
        if (other.advertisingConfig != null) {
            advertisingConfig(other.advertisingConfig);
        }
        if (other.mediaId != null) {
            mediaId(other.mediaId);
        }
        if (other.playlistIndex != null) {
            playlistIndex(other.playlistIndex);
        }
        if (other.relatedConfig != null) {
            relatedConfig(other.relatedConfig);
        }
        return this;
    }
}
