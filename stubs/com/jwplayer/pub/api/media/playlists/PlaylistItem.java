// Stand-in for JW Player's PlaylistItem (no artifact served); called members only.
package com.jwplayer.pub.api.media.playlists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A playlist entry: a title, c file, e media id, h sources (MediaSource), E http headers,
 * G DRM callback (null when the item carries no DRM); a() its caption tracks.
 */
public class PlaylistItem {
    public String a;
    public String c;
    public String e;
    public List h;
    public HashMap E;
    public Object G;
    public List i = new ArrayList();

    /** The caption tracks (Caption), never null. */
    public List a() {
        return i;
    }
}
