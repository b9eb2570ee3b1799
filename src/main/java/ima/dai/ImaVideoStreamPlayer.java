/*
 * Serves as the IMA VideoStreamPlayer on top of the app's player: it reports content progress,
 * forwards pause, resume and seek through the PlayerBridge, passes ID3 text and private frames to
 * the SDK callbacks, and on loadUrl tells the page script which stream kind was returned.
 * Construction adds it to the plugin's player list and subscribes it to playlist and play events,
 * which toggle the flag that gates progress reporting. attachPlayer and onPlaybackReady supply the
 * media handler and playback controller that progress, resume and the controller's lifecycle
 * handling depend on.
 */
package ima.dai;

import androidx.media3.common.util.Util;

import app.playback.ExoPlaybackController;
import app.playback.PlaybackController;
import app.playback.MediaHandler;

import service.PlaybackService;

import android.net.Uri;
import android.view.View;

import androidx.media3.common.C;
import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Timeline.Period;

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;

import events.ItemChangeEvent;
import events.SpeedEvent;

import listeners.PlayListener;
import listeners.PlaylistListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.event.dispatch.EventDispatcher;
import app.event.dispatch.PlaybackEventRouter;

import eventtypes.EventCategory;
import eventtypes.SeverityLevel;

import callbacks.BottomActionCallback;

import com.google.firebase.messaging.i;

import plugins.PlayerAttachable;
import plugins.PluginEvents;

import jsbridge.PlayerBridge;

import hooks.AdBreakListener;

import ui.player.resize.ToggleHelper;

import androidx.media3.extractor.metadata.id3.PrivFrame;

import androidx.media3.extractor.metadata.id3.TextInformationFrame;



import player.host.ScriptRunner;

public final class ImaVideoStreamPlayer implements Player.Listener, VideoStreamPlayer, PlayerAttachable, PlayListener, PlaylistListener, AdBreakListener {
    public MediaHandler playerHolder;
    public final i adListener;
    public PlaybackController adSessionPlayer;
    public final ArrayList callbacks;
    public final PluginEvents pluginEvents;
    public final PlayerBridge playerEvents;
    public final Period timeline = new Period();
    /**
     * Stream kind set by loadUrl: 0 ism, 1 dash, 2 hls, 3 other; only 2 triggers the period offset
     * correction in getContentProgress.
     */
    public int streamType = 3;
    /**
     * True after a play event, false after a playlist item change; progress is reported only while
     * true.
     */
    public boolean playbackActive = false;
    /**
     * Pending request callback; loadUrl reports the stream result once through it and clears it.
     */
    public BottomActionCallback pluginBridge;

    public ImaVideoStreamPlayer(ArrayList callbacks, i adListener, PluginEvents pluginEvents, EventDispatcher playlistEvents, PlaybackEventRouter timeEvents, PlayerBridge playerEvents) {
        this.callbacks = callbacks;
        this.adListener = adListener;
        this.pluginEvents = pluginEvents;
        this.playerEvents = playerEvents;
        pluginEvents.players.add(this);
        playlistEvents.addListener(EventCategory.PLAYLIST_ITEM, this);
        timeEvents.addListener(SeverityLevel.PLAY, this);
    }

    @Override
    public final void onPlay(SpeedEvent speedEvent) {
        this.playbackActive = true;
    }

    @Override
    public final void onPlaylistItem(ItemChangeEvent item) {
        this.playbackActive = false;
    }

    @Override
    public final void onPlaybackReady(PlaybackService playbackSource) {
        PlaybackController playbackController = playbackSource.getPlaybackController();
        // Kept so resume and the controller's onResume can reach its display controller.
        this.adSessionPlayer = playbackController;
        ((ExoPlaybackController) playbackController).listeners.add(this);
    }

    @Override
    public final void addCallback(VideoStreamPlayer.VideoStreamPlayerCallback videoStreamPlayerCallback) {
        // Callbacks keep registration order and the same one can be added twice, since the list
        // does not check for duplicates.
        this.callbacks.add(videoStreamPlayerCallback);
    }

    @Override
    public final VideoProgressUpdate getContentProgress() {
        MediaHandler holder = this.playerHolder;
        // Before a player is attached, or while no play event has followed the last item change,
        // the SDK gets VIDEO_TIME_NOT_READY.
        if (holder != null && this.playbackActive) {
            long currentPosition = holder.player.getCurrentPosition();
            // For HLS the period's offset in the window is subtracted to give position within the
            // period, e.g. 10000 ms with positionInWindowUs of -50000000 gives 10000 - (-50000) =
            // 60000 ms.
            if (this.streamType == 2) {
                currentPosition = this.playerHolder.player.getCurrentPosition();
                Timeline currentTimeline = this.playerHolder.player.getCurrentTimeline();
                if (!currentTimeline.isEmpty()) {
                    currentPosition -= Util.usToMs(currentTimeline.getPeriod(this.playerHolder.player.getCurrentPeriodIndex(), this.timeline).positionInWindowUs);
                }
            }

            return new VideoProgressUpdate(currentPosition, holder.getDurationMs());
        }
        return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
    }

    @Override
    public final int getVolume() {
        return 100;
    }

    @Override
    public final void attachPlayer(MediaHandler playerHolder) {
        // Registering on the player routes its metadata to onMetadata.
        playerHolder.player.addListener(this);
        this.playerHolder = playerHolder;
    }

    @Override // com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
    public final void loadUrl(String streamUrl, List list) {
        // Does nothing unless a request is pending; the stream kind comes from the URL, e.g. a
        // .m3u8 URL infers HLS, giving kind 2 and reporting hls, while dash keeps mpd and smooth
        // streaming reports ism.
        int streamKind = 3;
        String ext = "mpd";
        if (this.pluginBridge != null) {
            int contentType = Util.inferContentType(Uri.parse(streamUrl));
            String type = contentType == C.CONTENT_TYPE_DASH ? "dash" : contentType == C.CONTENT_TYPE_SS ? "ism" : contentType == C.CONTENT_TYPE_HLS ? "hls" : "other";

            switch (type) {
                case "mpd":
                case "dash":
                case "application/dash+xml":
                    streamKind = 1;
                    break;
                case "ism":
                    streamKind = 0;
                    break;
                case "hls":
                case "application/x-mpegurl":
                    streamKind = 2;
                    break;
            }
            this.streamType = streamKind;
            // Reports success to the page with the escaped stream URL and the extension, then
            // clears the pending bridge so later loads are not reported.
            ScriptRunner runner = ((DaiJavascriptBridge) this.pluginBridge.owner).pluginEventHolder;
            StringBuilder m = new StringBuilder("playerInstance.plugins.daiPluginSdk.finishedDaiRequest('").append(escapeScriptString(streamUrl)).append("', true, '");
            if (streamKind != 0) {
                if (streamKind != 1) {
                    ext = streamKind != 2 ? "other" : "hls";
                }
            } else {
                ext = "ism";
            }
            runner.executeScript(m.append(ext).append("');").toString(), true);
            this.pluginBridge = null;
        }
    }

    private static String escapeScriptString(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'' || c == '"') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c == '<' || c == '>' || c == '\u2028' || c == '\u2029') {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public final void onAdBreakEnded() {
        i adListener =  this.adListener;
        if (adListener != null) {
            adListener.getClass();
        }
    }

    @Override
    public final void onAdBreakStarted() {
        i adListener =  this.adListener;
        if (adListener != null) {
            adListener.getClass();
        }
    }

    @Override
    public final void onAdPeriodEnded() {
        i adListener =  this.adListener;
        if (adListener != null) {
            adListener.getClass();
        }
    }

    @Override
    public final void onAdPeriodStarted() {
        i adListener =  this.adListener;
        if (adListener != null) {
            adListener.getClass();
        }
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        // Only TXXX text frames and PRIV frames reach the callbacks; every registered callback
        // receives each frame's text in order.
        for (int i = 0; i < metadata.length(); i++) {
            Metadata.Entry entry = metadata.get(i);
            ArrayList callbacks =  this.callbacks;
            if (entry instanceof TextInformationFrame) {
                TextInformationFrame textInfoFrame =  (TextInformationFrame) entry;
                if ("TXXX".equals(textInfoFrame.id)) {
                    Iterator iterator = callbacks.iterator();
                    while (iterator.hasNext()) {
                        ((VideoStreamPlayer.VideoStreamPlayerCallback) iterator.next()).onUserTextReceived(textInfoFrame.value);
                    }
                }
            } else if (entry instanceof PrivFrame) {
                // PRIV payload bytes are decoded with the platform default charset.
                String str = new String(((PrivFrame) entry).privateData);
                Iterator iterator2 = callbacks.iterator();
                while (iterator2.hasNext()) {
                    ((VideoStreamPlayer.VideoStreamPlayerCallback) iterator2.next()).onUserTextReceived(str);
                }
            }
        }
    }

    @Override
    public final void pause() {
        this.playerEvents.pause();
    }

    @Override
    public final void removeCallback(VideoStreamPlayer.VideoStreamPlayerCallback videoStreamPlayerCallback) {
        this.callbacks.remove(videoStreamPlayerCallback);
    }

    @Override
    public final void resume() {
        this.playerEvents.resume();
        // Besides forwarding resume, the ad display controller's view is made visible (0 is
        // View.VISIBLE) once a playback controller is known.
        PlaybackController playbackController =  this.adSessionPlayer;
        if (playbackController != null) {
            ToggleHelper toggle = ((ExoPlaybackController) playbackController).displayController;
            toggle.visible = true;
            View view = toggle.view;
            if (view != null) {
                view.setVisibility(0);
            }
        }
    }

    @Override
    public final void seek(long positionMs) {
        PlayerBridge dispatcher = this.playerEvents;
        // IMA passes milliseconds and the bridge takes seconds, e.g. 90500 becomes 90.5.
        dispatcher.seek(positionMs / 1000.0);
    }
}
