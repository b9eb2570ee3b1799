// Stand-in for JW Player's UiConfig (JW Player is not served); called members only.
package com.jwplayer.pub.api.configuration;

import com.jwplayer.pub.api.UiGroup;

import java.util.EnumSet;
import java.util.Set;

public class UiConfig {
    /** The UI groups left hidden. */
    public final Set<UiGroup> hidden;

    UiConfig(Builder builder) {
        this.hidden = EnumSet.copyOf(builder.hidden);
    }

    public static class Builder {
        final EnumSet<UiGroup> hidden = EnumSet.noneOf(UiGroup.class);

        public Builder hide(UiGroup group) {
            hidden.add(group);
            return this;
        }

        public UiConfig build() {
            return new UiConfig(this);
        }
    }
}
