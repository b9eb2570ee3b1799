// Stand-in for JW Player's CaptionType (JW Player is not served); called members only.
package com.jwplayer.pub.api.media.captions;

public enum CaptionType {
    /** A VTT track of preview images (the thumbnail strip). */
    THUMBNAILS
}
