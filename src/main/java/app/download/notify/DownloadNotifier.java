/*
 * Listens to a download manager and posts a system notification for each download that reaches the
 * completed or failed state. All other state changes are ignored.
 */
package app.download.notify;

import android.app.Notification;
import android.content.Context;

import androidx.media3.common.util.NotificationUtil;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;

/** Posts a notification when a download completes or fails. */
public final class DownloadNotifier implements DownloadManager.Listener {
    public final Context context;
    public final DownloadNotificationHelper notificationHelper;
    /**
     * Each posted notification takes the next id, so notifications stack instead of replacing one
     * another.
     */
    private int nextNotificationId = 2;

    public DownloadNotifier(Context context, DownloadNotificationHelper notificationHelper, DownloadManager downloadManager) {
        // Only the application context is kept, so the notifier does not hold on to a
        // shorter-lived context.
        this.context = context.getApplicationContext();
        this.notificationHelper = notificationHelper;
        // Registering in the constructor means building the notifier is enough to start receiving
        // changes.
        downloadManager.addListener(this);
    }

    @Override
    public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
        Notification notification;
        // The request's data bytes are decoded as UTF-8 and used as the notification text.
        String message = Util.fromUtf8Bytes(download.request.data);
        if (download.state == Download.STATE_COMPLETED) {
            notification = this.notificationHelper.buildDownloadCompletedNotification(this.context, android.R.drawable.stat_sys_download_done, null, message);
        } else if (download.state == Download.STATE_FAILED) {
            notification = this.notificationHelper.buildDownloadFailedNotification(this.context, android.R.drawable.stat_notify_error, null, message);
        } else {
            // Other states return before the counter is used, so no id is taken.
            return;
        }
        // The id is read before it is incremented: the first notification gets 2 and the next gets
        // 3.
        NotificationUtil.setNotification(this.context, this.nextNotificationId++, notification);
    }
}
