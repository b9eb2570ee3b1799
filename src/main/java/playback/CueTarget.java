package playback;

import androidx.media3.exoplayer.PlayerMessage;

import com.jwplayer.pub.api.media.playlists.ExternalMetadata;

import component.ComponentInitializer;

import cuepoint.CuePointManager;

/**
 * The target of the PlayerMessage scheduled at a cue's start: when playback reaches the position
 * the cue fires on the CuePointManager that scheduled it (initializer kind 2).
 */
public final class CueTarget implements PlayerMessage.Target {
    public final ComponentInitializer initializer;
    public final ExternalMetadata cue;

    public CueTarget(ComponentInitializer initializer, ExternalMetadata cue) {
        this.initializer = initializer;
        this.cue = cue;
    }

    @Override
    public final void handleMessage(int messageType, Object payload) {
        if (this.initializer.kind == 2) {
            ((CuePointManager) this.initializer.queue).fireCue(this.cue);
        }
    }
}
