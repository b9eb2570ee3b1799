// Stand-in for a JW Player config step (library not served): called members only.
package com.jwplayer.api.b.a;

import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class h_2 {
    public h_2(int kind) {
    }

    /** Caption tracks as the JSON array the web player reads. */
    public static JSONArray b(List list) throws JSONException {
        JSONArray array = new JSONArray();
        for (Object o : list) {
            array.put(toJson((Caption) o));
        }
        return array;
    }

    /** A caption track from its JSON form. */
    public static Caption c(JSONObject json) {
        Caption.Builder builder = new Caption.Builder();
        builder.file = json.optString("file", null);
        builder.label = json.optString("label", null);
        builder.kind = CaptionType.CAPTIONS;
        builder.isDefault = json.has("default") ? json.optBoolean("default") : null;
        return new Caption(builder);
    }

    /** A caption track's JSON text. */
    public static String d(Caption caption) {
        try {
            return toJson(caption).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    private static JSONObject toJson(Caption caption) throws JSONException {
        JSONObject json = new JSONObject();
        json.putOpt("file", caption.file);
        json.putOpt("label", caption.label);
        json.put("kind", "captions");
        json.putOpt("default", caption.isDefault);
        return json;
    }
}
