package app.playback;

import android.view.Surface;

import androidx.media3.common.C;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.util.ArrayList;

/**
 * One loaded player: the ExoPlayer, the listener that fans its callbacks out, and its track
 * selector. Track types are 0 video, 1 audio and 2 text; a track index is a position in
 * getTracks(type).
 */
public final class MediaHandler {
    public final ExoPlayer player;
    public final PlayerListener listener;
    public final DefaultTrackSelector trackSelector;
    public Surface surface;
    public boolean captionsEnabled;
    public boolean captionsLoaded;
    public int selectedAudioTrack;
    /** The index of the video track playing, as last reported. */
    public int selectedIndex = -1;

    public MediaHandler(ExoPlayer player, PlayerListener listener, DefaultTrackSelector trackSelector) {
        this.player = player;
        this.listener = listener;
        this.trackSelector = trackSelector;
    }

    public final void setPlayWhenReady(boolean playWhenReady) {
        this.player.setPlayWhenReady(playWhenReady);
    }

    public final void setSurface(Surface surface) {
        this.surface = surface;
        this.player.setVideoSurface(surface);
    }

    public final long getDurationMs() {
        return this.player.getDuration();
    }

    private static int trackType(int type) {
        switch (type) {
            case 0:
                return C.TRACK_TYPE_VIDEO;
            case 1:
                return C.TRACK_TYPE_AUDIO;
            default:
                return C.TRACK_TYPE_TEXT;
        }
    }

    /** The formats of every track of the type, group by group. */
    public final ArrayList getTracks(int type) {
        ArrayList formats = new ArrayList<>();
        for (Tracks.Group group : this.player.getCurrentTracks().getGroups()) {
            if (group.getType() == trackType(type)) {
                for (int i = 0; i < group.length; i++) {
                    formats.add(group.getTrackFormat(i));
                }
            }
        }
        return formats;
    }

    /** The index (in getTracks(type)) of the selected track of the type, or -1. */
    public final int getSelectedIndex(int type) {
        int index = 0;
        for (Tracks.Group group : this.player.getCurrentTracks().getGroups()) {
            if (group.getType() == trackType(type)) {
                for (int i = 0; i < group.length; i++) {
                    if (group.isTrackSelected(i)) {
                        return index;
                    }
                    index++;
                }
            }
        }
        return -1;
    }

    /**
     * Selects the track at the index of getTracks(type). An index of -1 turns the type off; for
     * video it goes back to adaptive selection.
     */
    public final void setSelection(int type, int index) {
        int trackType = trackType(type);
        TrackSelectionParameters.Builder builder = this.player.getTrackSelectionParameters().buildUpon().clearOverridesOfType(trackType);
        if (index < 0) {
            if (type != 0) {
                builder.setTrackTypeDisabled(trackType, true);
            }
            this.player.setTrackSelectionParameters(builder.build());
            return;
        }
        builder.setTrackTypeDisabled(trackType, false);
        int position = 0;
        for (Tracks.Group group : this.player.getCurrentTracks().getGroups()) {
            if (group.getType() == trackType) {
                if (index < position + group.length) {
                    TrackGroup trackGroup = group.getMediaTrackGroup();
                    builder.addOverride(new TrackSelectionOverride(trackGroup, index - position));
                    break;
                }
                position += group.length;
            }
        }
        this.player.setTrackSelectionParameters(builder.build());
    }
}
