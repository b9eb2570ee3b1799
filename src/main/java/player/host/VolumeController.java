package player.host;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import events.ViewEvent;
import events.QualityEvent;

import eventtypes.AdEventName;
import eventtypes.SeverityLevel;

import listeners.EndListener;
import listeners.MetadataListener;
import listeners.ProgressListener2;

import app.event.dispatch.EventDispatcher;
import app.event.dispatch.PlaybackEventRouter;

/**
 * Sets which audio stream the volume keys of the hosting activity control.
 */
public final class VolumeController implements EndListener, MetadataListener,
        ProgressListener2 {

    /**
     * The current context for this player
     */
    public final Context context;

    /**
     * Creates a new instance of the VolumeController.
     *
     * @param context          The current context use to control volume stream.
     * @param systemDispatcher The dispatcher of COMPLETE and PAUSE events.
     * @param adDispatcher     The dispatcher of BEFORE_PLAY events.
     */
    public VolumeController(Context context,
                            PlaybackEventRouter systemDispatcher,
                            EventDispatcher adDispatcher) {
        // With a non-Activity context, every callback below does nothing.
        this.context = context;

        adDispatcher.addListener(AdEventName.BEFORE_PLAY, this);
        systemDispatcher.addListener(SeverityLevel.COMPLETE, this);
        systemDispatcher.addListener(SeverityLevel.PAUSE, this);
    }

    @Override
    public void onEnd() {
        // The volume keys then control the music stream while this activity is in the foreground.
        if (context instanceof Activity) {
            ((Activity) context).setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
    }

    @Override
    public void onMetadata(ViewEvent event) {
        // Integer.MIN_VALUE is AudioManager.USE_DEFAULT_STREAM_TYPE, which hands the volume keys
        // back to the system's default choice.
        if (context instanceof Activity) {
            ((Activity) context).setVolumeControlStream(Integer.MIN_VALUE);
        }
    }

    @Override
    public void onProgress(QualityEvent event) {
        // Same reset as onMetadata.
        if (context instanceof Activity) {
            ((Activity) context).setVolumeControlStream(Integer.MIN_VALUE);
        }
    }
}
