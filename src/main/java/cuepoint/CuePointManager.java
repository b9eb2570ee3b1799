/*
 * Keeps a CueState for each external metadata cue of the current playlist item and asks the Media3
 * player to deliver a message when playback reaches each cue. A new playlist item cancels every
 * pending message, rebuilds the cue map as NOT_FIRED and schedules fresh messages. Each time event
 * resets every cue to NOT_FIRED, then marks QUEUED those whose range holds the event position.
 * Each play event reschedules all cues and fires every cue still QUEUED. cueStates and
 * scheduledMessages are the state these callbacks share.
 */
package cuepoint;

import android.os.Looper;

import androidx.media3.exoplayer.PlayerMessage;

import com.jwplayer.pub.api.media.playlists.ExternalMetadata;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import component.ComponentInitializer;

import app.event.dispatch.EventDispatcher;
import app.event.dispatch.PlaybackEventRouter;

import events.ItemChangeEvent;
import events.ItemChangeEvent2;
import events.SpeedEvent;

import eventtypes.EventCategory;
import eventtypes.PlaybackType;
import eventtypes.SeverityLevel;

import app.playback3.ExoPlaybackController;

import handlers.PlaybackHandlers;

import listeners.PlayListener;
import listeners.PlaylistListener;
import listeners.TimeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import playback.CueTarget;
import app.playback.MediaHandler;

import app.playback2.PlaybackEventHandler;

import playerref.PlayerReference;

import player.ui.PlayerEvent;
import ui.PlayerEventListener;

/**
 * Tracks the external metadata cues of the current playlist item and
 * schedules an ExoPlayer PlayerMessage at the start of each one.
 */
public final class CuePointManager implements PlayerEventListener, PlayListener, PlaylistListener, TimeListener {

    /**
     * Read on every scheduling pass to reach the controller's current player; scheduleCues casts
     * the controller to ExoPlaybackController.
     */
    public final PlayerReference playerReference;

    // Per-cue lifecycle states
    public final HashMap cueStates = new HashMap<>();

    // Set on play, cleared when a new playlist item arrives
    public boolean playerIsReady = false;

    // Scheduled PlayerMessages, cancelled when a new playlist item arrives
    public final ArrayList scheduledMessages = new ArrayList<>();

    // Registered cue listeners
    public final CopyOnWriteArraySet cueListeners = new CopyOnWriteArraySet<>();

    /**
     * Registers this object with three event sources before storing playerReference; no reference
     * to the sources themselves is kept.
     */
    public CuePointManager(PlaybackEventRouter r1, PlaybackEventRouter r2, EventDispatcher b3, PlayerReference playerReference) {
        r2.subscribe(SeverityLevel.PLAY, this);
        b3.subscribe(EventCategory.PLAYLIST_ITEM, this);
        r1.subscribe(PlaybackType.SEEK, this);
        this.playerReference = playerReference;
    }

    @Override
    public final void onPlay(SpeedEvent event) {
        playerIsReady = true;
        // Every play schedules a new message per cue; scheduleCues cancels the older ones in
        // scheduledMessages first.
        scheduleCues();

        // Replacing the value of a key already in a HashMap is not a structural change, so the put
        // inside fireCue does not break this key iteration.
        final HashMap map = cueStates;
        if (map != null) {
            Iterator iter = map.keySet().iterator();
            while (iter.hasNext()) {
                final ExternalMetadata i = (ExternalMetadata) iter.next();
                // Only cues that onTime last marked QUEUED fire here; NOT_FIRED and FIRED cues are
                // skipped.
                if (map.get(i) == CueState.QUEUED) {
                    fireCue(i);
                }
            }
        }
    }

    @Override
    public final void onPlaylistItem(ItemChangeEvent over) {
        playerIsReady = false;
        final HashMap map = cueStates;
        final PlaylistItem item = over.item;

        // Cancelling here as well as in scheduleCues matters when the new item has no cues:
        // scheduleCues is then never called, and the old messages would otherwise stay live.
        map.clear();
        final ArrayList schedules = scheduledMessages;
        Iterator iter = schedules.iterator();
        while (iter.hasNext()) {
            final PlayerMessage i = (PlayerMessage) iter.next();
            i.cancel();
        }
        schedules.clear();

        final List metadataList = item.externalMetadata;
        // A null or empty list leaves the map empty, so no message is scheduled for this item.
        if (metadataList != null && metadataList.size() > 0) {
            Iterator iter2 = metadataList.iterator();
            while (iter2.hasNext()) {
                final ExternalMetadata i = (ExternalMetadata) iter2.next();
                map.put(i, CueState.NOT_FIRED);
            }
            scheduleCues();
        }
    }

    public final void scheduleCues() {
        for (Object old : scheduledMessages) {
            ((PlayerMessage) old).cancel();
        }
        scheduledMessages.clear();
        final HashMap map = cueStates;
        if (map != null) {
            for (ExternalMetadata cue : (Set<ExternalMetadata>) map.keySet()) {
                final ExoPlaybackController onPlayer = (ExoPlaybackController) playerReference.controller;
                // Looked up for each cue; a null playerState skips that cue and records no message
                // for it.
                MediaHandler onPlaylistItem = onPlayer.playerState;
                if (onPlaylistItem != null) {
                    // The multiply is applied before the cast: 12.7 becomes 12700, which
                    // setPosition reads as milliseconds.
                    final int i = (int) (cue.b * 1000);
                    ComponentInitializer r4 = new ComponentInitializer(this, 2);
                    CueTarget target = new CueTarget(r4, cue);
                    PlayerMessage message = onPlaylistItem.player.createMessage(target).setPosition(i);

                    final PlaybackEventHandler handler = PlaybackHandlers.current;
                    // The message is delivered on the main thread's looper.
                    message = message.setLooper(Looper.getMainLooper());
                    // Kept after delivery, so Media3 delivers it again each time playback reaches
                    // the position, for example after seeking back.
                    message = message.setDeleteAfterDelivery(false);
                    PlayerMessage sent = message.send();
                    // Stored so that a later scheduleCues or onPlaylistItem can cancel it.
                    scheduledMessages.add(sent);
                }
            }
        }
    }

    public final void fireCue(ExternalMetadata cue) {
        final int id = cue.a;
        // FIRED keeps a later onPlay from firing this cue again until onTime resets the states.
        cueStates.put(cue, CueState.FIRED);

        // Any registered listener ends in an exception
        Iterator iter2 = cueListeners.iterator();
        Iterator iter = iter2;
        while (iter.hasNext()) {
            throw errors.ErrorFactory.create(iter);
        }
    }

    @Override
    public final void onEvent(PlayerEvent event) { }

    @Override
    public final void onTime(ItemChangeEvent2 over) {
        final HashMap map = cueStates;

        // Reset all to NOT_FIRED
        for (ExternalMetadata cue : (Set<ExternalMetadata>) map.keySet()) {
            // FIRED cues drop back too, so the queue is rebuilt from this event's position alone.
            map.put(cue, CueState.NOT_FIRED);
        }

        // Queue the cues whose range contains the event position
        for (ExternalMetadata cue : (Set<ExternalMetadata>) map.keySet()) {
            final double i = over.position;
            // Both bounds are inclusive: with b = 10 and c = 20, positions 10 and 20 queue the
            // cue, while 9.9 and 20.1 leave it NOT_FIRED.
            if (i >= cue.b && i <= cue.c) {
                map.put(cue, CueState.QUEUED);
            }
        }
    }
}
