/*
 * Receives the result of a too-large-image report sent by ImageUtils.reportTooLargeImage and only
 * logs it under tag "e". Success and error use the same message prefix, and nothing is retried.
 */
package app.image;

import com.cyratra.lightnetwork.protocols.http.HttpError;
import com.cyratra.lightnetwork.protocols.http.HttpManager;
import com.cyratra.lightnetwork.protocols.http.HttpResponse;

import app.logging.Logger2;

public final class ReportTooLargeCallback implements HttpManager.NetworkResponse {
   @Override
   public final void onResponse(HttpResponse response) {
      StringBuilder message = new StringBuilder("reportTooLargeBitmapToKusto() | response: ");
      message.append(response);
      Logger2.logDebug("e", message.toString());
   }

   @Override
   public final void onError(HttpError error) {
      StringBuilder message = new StringBuilder("reportTooLargeBitmapToKusto() | response: ");
      message.append(error);
      Logger2.logDebug("e", message.toString());
   }
}
