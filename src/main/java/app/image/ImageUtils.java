/*
 * Static helpers that shorten urls for logs, read a view's measured size, and send a sampled
 * report of oversized images to the Kusto handler.
 */
package app.image;

import android.text.TextUtils;
import android.util.Pair;
import android.widget.ImageView;

import com.cyratra.android.Taboola;
import com.cyratra.android.global_components.network.handlers.TBLKustoHandler;

import reporting.ImageTooLargeEvent;

public abstract class ImageUtils {
   public static final int ZERO = 0;

   public static String shortenUrl(String url) {
      // Example: a 100-character url is logged as its first 64 characters, and a null or empty url
      // gives an empty string.
      return TextUtils.isEmpty(url) ? "" : url.substring(0, Math.min(64, url.length()));
   }

   public static Pair getViewSize(ImageView view) {
      // A null view yields (0, 0); a view that has not been measured also reports zeros.
      return view == null ? new Pair<>(0, 0) : new Pair<>(view.getMeasuredWidth(), view.getMeasuredHeight());
   }

   public static void reportTooLargeImage(int byteCount, String url) {
      // Only about one in ten occurrences is reported
      if (Math.random() * 10.0D <= 1.0D) {
         ImageTooLargeEvent event = new ImageTooLargeEvent(new Throwable("TBLNative got an image that is too large (" + byteCount + "b) to load from url (" + url + ")."));
         TBLKustoHandler kustoHandler = Taboola.getTaboolaImpl().getNetworkManager().getKustoHandler();
         // No report is sent when the network manager has no Kusto handler, and the event is then
         // dropped.
         if (kustoHandler != null) {
            kustoHandler.sendEventToKusto(event, new ReportTooLargeCallback());
         }
      }

   }
}
