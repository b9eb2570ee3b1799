/*
 * Turns a player AudioTrack into a JSONObject for the web player, with keys for name, language,
 * mimeType, defaulttrack and autoselect.
 */
package app.audio;

import com.jwplayer.pub.api.media.audio.AudioTrack;

import org.json.JSONException;
import org.json.JSONObject;

/** Audio tracks in the JSON form the web player reads. */
public final class AudioTrackSerializer {
    public AudioTrackSerializer() {
    }

    public static JSONObject toJson(AudioTrack track) {
        JSONObject json = new JSONObject();
        try {
            // putOpt leaves out any key whose value is null, so that key is missing from the
            // output.
            json.putOpt("name", track.a);
            json.putOpt("language", track.b);
            json.putOpt("mimeType", track.c);
            json.put("defaulttrack", track.d);
            json.put("autoselect", track.e);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
