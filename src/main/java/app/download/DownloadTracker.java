/*
 * Keeps an in-memory map from download request id to the latest Download reported by a
 * DownloadManager. The constructor registers this object as a listener and then reads the
 * persisted download index. The map therefore starts with the stored downloads and then follows
 * the change and removal callbacks.
 */
package app.download;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadCursor;
import androidx.media3.exoplayer.offline.DownloadManager;

import java.io.IOException;
import java.util.HashMap;

//Tracks media that has been downloaded.

public final class DownloadTracker implements DownloadManager.Listener {

   public final DownloadManager manager;

   /**
    * Keyed by request id, so a later update for the same id replaces the earlier Download.
    */
   public final HashMap downloads;

   public DownloadTracker(DownloadManager manager) {
      this.manager = manager;
      this.downloads = new HashMap();
      manager.addListener(this);
      loadExistingDownloads();
   }

   @Override
   public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception exception) {
      downloads.put(download.request.id, download);
   }

   @Override
   public void onDownloadRemoved(DownloadManager downloadManager, Download download) {
      downloads.remove(download.request.id);
   }

   /**
    * An IOException from the index or the cursor leaves the map holding only the downloads read
    * before it. Any other failure still closes the cursor and propagates.
    */
   public void loadExistingDownloads() {
      try {
         DownloadCursor cursor = manager.getDownloadIndex().getDownloads();

         try {
            while (cursor.moveToNext()) {
               Download download = cursor.getDownload();
               downloads.put(download.request.id, download);
            }
         } catch (Throwable th) {
            if (cursor != null) {
               try {
                  cursor.close();
               } catch (Throwable th2) {
                  th.addSuppressed(th2);
               }
            }
            throw th;
         }
         cursor.close();
      } catch (IOException ignored) {
      }
   }
}
