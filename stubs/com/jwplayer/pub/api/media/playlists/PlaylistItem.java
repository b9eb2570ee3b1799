// Stand-in for JW Player's PlaylistItem (JW Player is not served); called members only.
package com.jwplayer.pub.api.media.playlists;

import com.jwplayer.pub.api.media.captions.Caption;

import java.util.List;

public class PlaylistItem {
    public final String file;
    public final List<Caption> tracks;
    public final double startTime;

    public PlaylistItem(Builder builder) {
        this.file = builder.file;
        this.tracks = builder.tracks;
        this.startTime = builder.startTime;
    }

    public static class Builder {
        String file;
        List<Caption> tracks;
        double startTime;

        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public Builder tracks(List<Caption> tracks) {
            this.tracks = tracks;
            return this;
        }

        public Builder startTime(double startTime) {
            this.startTime = startTime;
            return this;
        }
    }
}
