/*
 * Mutable holder for optional DAI settings and a config; each build call hands this builder to a
 * new object.
 */
package player.bridge;

import builders.BaseBuilder;

import com.jwplayer.api.a.a.a.d_2;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;

public final class SettingsBuilder extends BaseBuilder {
    public ImaDaiSettings imaSettings;
    public d_2 config;

    @Override
    public final BaseBuilder build() {
        return new com.jwplayer.api.a.a.a.c_2(this);
    }

    public SettingsBuilder(int i) {
        super(i);
    }
}
