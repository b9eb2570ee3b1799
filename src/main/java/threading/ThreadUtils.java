package threading;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

/** The one playback thread every player of the process runs on. */
public final class ThreadUtils {
    private static HandlerThread playbackThread;

    private ThreadUtils() {
    }

    public static synchronized Looper playbackLooper() {
        if (playbackThread == null) {
            playbackThread = new HandlerThread("ExoPlayer:Playback", Process.THREAD_PRIORITY_AUDIO);
            playbackThread.start();
        }
        return playbackThread.getLooper();
    }
}
