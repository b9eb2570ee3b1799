/*
 * Receives ExoPlayer callbacks and fans each one out to observer lists held in copy-on-write
 * lists, so observers can be added or removed while a callback is iterating. State, error,
 * first-frame and video-size events go to the state observers. Speed changes go to the rate
 * observers, caption cues to the cue observers and timeline changes to the timeline observers.
 * Timed metadata goes instead to the current playback session, which must be assigned to session
 * before metadata is routed. Loading, position, repeat, shuffle and track callbacks are accepted
 * and ignored.
 */
package app.playback;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;

import androidx.media3.common.text.CueGroup;
import androidx.media3.extractor.metadata.emsg.EventMessage;
import androidx.media3.extractor.metadata.id3.Id3Frame;

import app.bridge.PlayerEventBridge;
import eventtypes.AdType;
import app.playback2.PlaybackEventHandler;
import app.metadata.MetadataBuilder;
import app.metadata.MetadataUpdate;
import app.observers.CueObserver;
import app.observers.RateObserver;
import app.observers.StateObserver;
import app.observers.TimelineObserver;
import app.payloads.AdBreakStartPayload;
import app.playback3.ExoPlaybackController;
import app.playback3.PlaybackSession;

import com.jwplayer.pub.api.media.meta.Metadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PlayerListener implements Player.Listener {
    public final ExoPlayer player;
    public final CopyOnWriteArrayList<StateObserver> stateObservers = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<RateObserver> rateObservers = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<CueObserver> cueObservers = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<TimelineObserver> timelineObservers = new CopyOnWriteArrayList<>();
    /**
     * Assigned from outside after construction; while it is null, onMetadata does nothing.
     */
    public PlaybackSession session;

    /**
     * Registers this listener first and then the given state listener on the player, so both
     * receive callbacks from construction onward.
     */
    public PlayerListener(ExoPlayer exoPlayer, Player.Listener stateListener) {
        this.player = exoPlayer;
        exoPlayer.addListener(this);
        exoPlayer.addListener(stateListener);
    }

    @Override
    public final void onCues(CueGroup cues) {
        Iterator<CueObserver> it = this.cueObservers.iterator();
        // Each cue observer is cast to ExoPlaybackController and given the whole cue group.
        while (it.hasNext()) {
            ((ExoPlaybackController) it.next()).onCaptionCues(cues);
        }
    }

    @Override
    public final void onLoadingChanged(boolean z) {
    }

    @Override
    public final void onMetadata(androidx.media3.common.Metadata metadata) {

        PlaybackSession playbackSession = this.session;
        if (playbackSession != null) {
            // A null or empty metadata batch is ignored.
            if (metadata != null && metadata.length() != 0) {
                ArrayList frames = new ArrayList();
                ArrayList messages = new ArrayList();
                // Entries that are neither ID3 frames nor event messages are ignored.
                for (int i = 0; i < metadata.length(); i++) {
                    androidx.media3.common.Metadata.Entry entry = metadata.get(i);
                    if (entry instanceof Id3Frame) {
                        frames.add((Id3Frame) entry);
                    } else if (entry instanceof EventMessage) {
                        messages.add((EventMessage) entry);
                    }
                }
                // Event messages are posted to the session queue as a type-0 update before the
                // metadata observers are checked.
                if (messages.size() > 0) {
                    playbackSession.eventQueue.post(new MetadataUpdate(0, messages));
                    Iterator it = playbackSession.metadataObservers.items.iterator();
                    // No metadata observer type is ever registered: an element here is not one.
                    if (it.hasNext()) {
                        it.next();
                        throw new ClassCastException();
                    }
                }
                // ID3 frames become a type-1 update on the queue. A META event carrying the
                // session config is emitted once per batch, however many frames it holds.
                if (frames.size() > 0) {
                    playbackSession.eventQueue.post(new MetadataUpdate(1, frames));
                    MetadataBuilder builder = new MetadataBuilder();
                    builder.frames = frames;
                    new Metadata(builder);
                    playbackSession.eventBus.emit(AdType.META, new AdBreakStartPayload(playbackSession.config));
                }
            }
        }
    }


    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters parameters) {

        for (RateObserver observer : this.rateObservers) {
            ExoPlaybackController exoPlaybackController = (ExoPlaybackController) observer;
            // The update runs while holding the controller's monitor, so it can't interleave with
            // other code synchronized on the same controller.
            synchronized (exoPlaybackController) {
                // Missing parameters reset the rate to normal speed through setPlaybackRate.
                if (parameters == null) {
                    exoPlaybackController.setPlaybackRate(1.0f);
                } else {
                    // The new speed is stored and then announced. For speed 1.5 and player id p1,
                    // the bridge receives 'playbackRateChanged', 'p1' and 1.5, with the first two
                    // already wrapped in single quotes.
                    float rate = exoPlaybackController.playbackRate = parameters.speed;
                    PlaybackEventHandler eventHandler = exoPlaybackController.playbackOutput;
                    String playerId = "'" + exoPlaybackController.playerId + "'";
                    ((PlayerEventBridge) eventHandler.target).dispatch("'playbackRateChanged'", playerId, String.valueOf(rate));
                }
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // Every state observer receives the error, in list order.
        Iterator<StateObserver> it = this.stateObservers.iterator();
        while (it.hasNext()) {
            it.next().onPlayerError(error);
        }
    }

    @Override
    public final void onPlayerStateChanged(boolean z, int i) {
        // Observers take the playback state first and the play-when-ready flag second, which is
        // the reverse of this callback's order.
        Iterator<StateObserver> it = this.stateObservers.iterator();
        while (it.hasNext()) {
            it.next().onPlaybackStateChanged(i, z);
        }
    }

    @Override
    public final void onPositionDiscontinuity(int i) {
    }

    @Override
    public final void onRenderedFirstFrame() {
        Iterator<StateObserver> it = this.stateObservers.iterator();
        while (it.hasNext()) {
            it.next().onRenderedFirstFrame();
        }
    }

    @Override
    public final void onRepeatModeChanged(int i) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean z) {
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int i) {
        Iterator<TimelineObserver> it = this.timelineObservers.iterator();
        while (it.hasNext()) {
            // The player's current manifest is read once per observer and passed along with the
            // timeline and the change reason.
            it.next().onTimelineChanged(timeline, this.player.getCurrentManifest(), i);
        }
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        Iterator<StateObserver> it = this.stateObservers.iterator();
        while (it.hasNext()) {
            it.next().onVideoSizeChanged(videoSize);
        }
    }
}
