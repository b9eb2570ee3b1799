// Stand-in for JW Player's PlaylistItem (no artifact served); called members only.
package com.jwplayer.pub.api.media.playlists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A playlist entry: a title, b description, c file, d image URL, e media id, h sources
 * (MediaSource), E http headers, G DRM callback (null when the item carries no DRM), I external
 * metadata cues (ExternalMetadata); a() its caption tracks.
 */
public class PlaylistItem {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public List h;
    public HashMap E;
    public Object G;
    public List I;
    public List i = new ArrayList();

    /** The caption tracks (Caption), never null. */
    public List a() {
        return i;
    }
}
