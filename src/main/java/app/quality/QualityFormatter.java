/*
 * Converts quality levels to and from JSON objects with the keys trackIndex, playlistPosition,
 * bitrate, label, height and width. The list overload maps each element through the single-level
 * toJson, and parse reads back the keys toJson writes.
 */
package app.quality;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** Quality levels in the JSON form the web player reads and sends. */
public final class QualityFormatter {
    public QualityFormatter() {
    }

    /**
     * putOpt leaves label out when it is null. If a put throws JSONException, the stack trace is
     * printed and the object built so far is returned.
     */
    public static JSONObject toJson(QualityLevel level) {
        JSONObject json = new JSONObject();
        try {
            json.put("trackIndex", level.a);
            json.put("playlistPosition", level.b);
            json.put("bitrate", level.c);
            json.putOpt("label", level.d);
            json.put("height", level.e);
            json.put("width", level.f);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Each element is cast to QualityLevel, so an element of any other type throws
     * ClassCastException. An empty list gives an empty array.
     */
    public static JSONArray toJson(List levels) {
        JSONArray array = new JSONArray();
        for (Object level : levels) {
            array.put(toJson((QualityLevel) level));
        }
        return array;
    }

    public static QualityLevel parse(JSONObject json) {
        QualityLevel.Builder builder = new QualityLevel.Builder();
        // A missing numeric key becomes -1 and a missing label becomes null, so a partial object
        // still builds a level.
        builder.index = json.optInt("trackIndex", -1);
        builder.position = json.optInt("playlistPosition", -1);
        builder.bitrate = json.optInt("bitrate", -1);
        builder.label = json.optString("label", null);
        builder.height = json.optInt("height", -1);
        builder.width = json.optInt("width", -1);
        return new QualityLevel(builder);
    }
}
