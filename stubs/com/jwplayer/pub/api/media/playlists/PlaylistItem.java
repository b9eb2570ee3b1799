// Stand-in for JW Player's PlaylistItem (JW Player is not served); called members only.
package com.jwplayer.pub.api.media.playlists;

import com.jwplayer.pub.api.media.captions.Caption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlaylistItem {
    public final String file;
    public final List<Caption> tracks;
    public final double startTime;
    public String title;
    public String description;
    public String image;
    public String mediaId;
    /** The item's own related-feed URL; null when it has none. */
    public String recommendations;
    /** The item's sources (MediaSource). */
    public List sources;
    public HashMap httpHeaders;
    /** The item's DRM callback; null when the item carries no DRM. */
    public Object mediaDrmCallback;
    /** External metadata cues (ExternalMetadata). */
    public List externalMetadata;

    /**
     * In this stub the constructor copies only file, tracks, startTime, title, description, image
     * and mediaId, so recommendations, sources, httpHeaders, mediaDrmCallback and externalMetadata
     * stay null until assigned directly, whereas JW Player's builder can set these as well.
     */
    public PlaylistItem(Builder builder) {
        this.file = builder.file;
        this.tracks = builder.tracks != null ? builder.tracks : new ArrayList<>();
        this.startTime = builder.startTime;
        this.title = builder.title;
        this.description = builder.description;
        this.image = builder.image;
        this.mediaId = builder.mediaId;
    }

    public static class Builder {
        String file;
        List<Caption> tracks;
        double startTime;
        String title;
        String description;
        String image;
        String mediaId;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder image(String image) {
            this.image = image;
            return this;
        }

        public Builder mediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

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
