// Stand-in for a JW Player config processor (library not served): called members only.
package com.jwplayer.api.b.a;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class t_2 {
    public t_2(Object a, Object b, Object c, Object d, Object e) {
    }

    /** Playlist items of a JSON playlist (the stand-in reads each item's "file"). */
    public ArrayList<PlaylistItem> a(JSONArray json) throws JSONException {
        ArrayList<PlaylistItem> items = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            items.add(new PlaylistItem(new PlaylistItem.Builder().file(json.getJSONObject(i).optString("file", null))));
        }
        return items;
    }

    /** JSON form of one playlist item (the stand-in writes its "file"). */
    public JSONObject c(PlaylistItem item) throws JSONException {
        return new JSONObject().put("file", item.file);
    }

    /** JSON form of a playlist. */
    public JSONArray d(List items) throws JSONException {
        JSONArray json = new JSONArray();
        for (Object item : items) {
            json.put(c((PlaylistItem) item));
        }
        return json;
    }
}
