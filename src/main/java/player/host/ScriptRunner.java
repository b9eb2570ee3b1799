/*
 * Sends JavaScript to the player page on the main thread, subject to readiness and licence checks.
 * A script marked immediate is queued while ready is false, and PlayerHost.onReady sends the queue
 * again once the player reports ready. Any other script is checked against the licence edition
 * and, if it passes, posted to the main handler as a TaskRunner.
 */
package player.host;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.media3.common.G_2;

import com.longtailvideo.jwplayer.common.R;

import app.features.Feature;
import app.features.FeatureMap;
import app.features.LicenseEdition;
import app.license.Confirm;
import app.task.TaskRunner;
import web.WebBridgeView;

import java.util.ArrayList;

public final class ScriptRunner extends com.longtailvideo.jwplayer.f.g_2 {

    public final Context context;
    public final WebBridgeView webView;
    public final Handler mainHandler;
    public final G_2 pendingScripts;

    public Confirm licenseInfo;
    public boolean ready;

    public ScriptRunner(Context context, WebBridgeView webView) {
        this.context = context;
        this.webView = webView;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.pendingScripts = new G_2(this);
    }

    public final void executeScript(String script, boolean immediate, Feature... features) {
        // immediate false bypasses the queue, so such calls need licenseInfo to be set, since it
        // is read right below.
        if (!this.ready && immediate) {
            ((ArrayList) this.pendingScripts.b).add(new ScriptCall(script, features));
        } else {
            LicenseEdition edition = (LicenseEdition) this.licenseInfo.edition;

            // drop the script when the license edition lacks a required feature
            if (edition != LicenseEdition.INVALID && edition != LicenseEdition.FREE) {
                Feature[] needed = features;
                int needCount = features.length;

                for (int k = 0; k < needCount; ) {
                    Feature f = needed[k];
                    LicenseEdition[] allowedEditions = (LicenseEdition[]) FeatureMap.editionsByFeature.get(f);
                    int allowedCount = allowedEditions.length;

                    boolean found = false;
                    for (int i = 0; i < allowedCount; ++i) {
                        LicenseEdition l = allowedEditions[i];
                        if (l == edition) {
                            found = true;
                            break;
                        }
                    }

                    // The first missing feature logs the edition and returns, so the script is
                    // never posted.
                    if (!found) {
                        Context context = this.context;
                        int resId = R.string.invalid_key_edition;
                        Object[] format = new Object[]{edition};
                        Log.e("LICENSE ERROR", context.getString(resId, format));
                    }

                    if (!found) {
                        return;
                    }

                    ++k;
                }
            }

            this.mainHandler.post(new TaskRunner(6, this, script));
        }
    }
}
