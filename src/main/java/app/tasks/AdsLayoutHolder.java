package app.tasks;

import app.dispatch2.DeviceSettings;
import app.dispatch2.Dispatcher;
import app.media.session.SessionHolder;
import app.ui.ViewContext;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Builds the JSON that PlayerHost.setupPlayer hands to the page's playerInstance.setup(...). */
public final class AdsLayoutHolder {

    private AdsLayoutHolder() {
    }

    /**
     * The config's settings in the page player's setup keys: playlist (file, title, description,
     * image, mediaid per item), autostart, mute, repeat, mediaid and the start index. Unset
     * settings are left out (putOpt).
     */
    public static String buildSetupJson(PlayerConfig config, DeviceSettings deviceSettings, Dispatcher adSettings,
            ViewContext playerSettings, SessionHolder remoteConfig, boolean imaEnabled, boolean castEnabled) {
        JSONObject json = new JSONObject();
        try {
            if (config.playlist != null) {
                JSONArray playlist = new JSONArray();
                for (PlaylistItem item : config.playlist) {
                    JSONObject entry = new JSONObject();
                    entry.putOpt("file", item.file);
                    entry.putOpt("title", item.title);
                    entry.putOpt("description", item.description);
                    entry.putOpt("image", item.image);
                    entry.putOpt("mediaid", item.mediaId);
                    playlist.put(entry);
                }
                json.put("playlist", playlist);
            }
            json.putOpt("autostart", config.autostart);
            json.putOpt("mute", config.mute);
            json.putOpt("repeat", config.repeat);
            json.putOpt("mediaid", config.mediaId);
            json.putOpt("playlistIndex", config.playlistIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
