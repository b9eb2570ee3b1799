package app.download.events;

import androidx.media3.exoplayer.offline.DownloadManager;

/** The download manager's listener the player adds when it builds the manager. */
public final class DownloadEventListener implements DownloadManager.Listener {
}
