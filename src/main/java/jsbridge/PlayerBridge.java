package jsbridge;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import app.related.RelatedFeedController;

import org.json.JSONException;
import org.json.JSONObject;

import player.host.PlayerState;
import player.host.ScriptRunner;

/**
 * The player UI's handle on the web player: each playback command becomes a playerInstance
 * script. The overlay hooks pause playback under an overlay and resume it when the overlay goes.
 */
public final class PlayerBridge {
    public final ScriptRunner scriptRunner;
    public final PlayerState state;
    public final Object castController;
    public final RelatedFeedController relatedFeed;

    public PlayerBridge(ScriptRunner scriptRunner, PlayerState state, Object castController, RelatedFeedController relatedFeed) {
        this.scriptRunner = scriptRunner;
        this.state = state;
        this.castController = castController;
        this.relatedFeed = relatedFeed;
    }

    public final void run(String call) {
        this.scriptRunner.executeScript("playerInstance." + call, true);
    }

    public final void pause() {
        run("pause();");
    }

    public final void resume() {
        run("play();");
    }

    /** Stops playback; position, duration and buffer are zeroed before the script runs. */
    /** Seeks the stream to a position in seconds (the DAI stream player's seek). */
    public final void seek(double position) {
        run("seek(" + position + ");");
    }

    public final void stop() {
        PlayerState state = this.state;
        state.state = 1;
        state.ready = false;
        state.seekOffset = 0;
        state.position = 0.0;
        state.duration = 0.0;
        state.bufferedPosition = 0.0;
        run("stop();");
    }

    /** An overlay (next up, related) now covers the player. */
    public final void onOverlayShown() {
        pause();
    }

    /** The overlay went away while the player had been playing under it. */
    public final void onOverlayHidden() {
        resume();
    }

    /** Loads and plays a related item chosen in the overlay. */
    public final void playRelatedItem(PlaylistItem item, int index, int autoTimer) {
        this.relatedFeed.currentItem = item;
        JSONObject json = new JSONObject();
        try {
            json.put("file", item.file);
            json.put("title", item.title);
            json.put("mediaid", item.mediaId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        run("load(" + json + ");");
        run("play();");
    }
}
