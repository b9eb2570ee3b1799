package player.host;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.jwplayer.api.b.a.t_2;

import app.related.PlayerScriptBridge;
import app.task.TaskRunner;

import app.features.Feature;

import web.WebBridgeView;

/**
 * Receives playlist item callbacks from the web view.
 */
public final class PlaylistBridge {

    /**
     * Bridge used to run scripts in the web view.
     */
    public final PlayerScriptBridge api;

    /**
     * Creates a new instance of the PlaylistBridge.
     *
     * @param mainThreadHandler handler on which the web view task is posted
     * @param webView the web view passed to the posted task
     * @param api bridge used to answer the callbacks
     * @param videoStateResolver not used
     */
    public PlaylistBridge(
            Handler mainThreadHandler,
            WebBridgeView webView,
            PlayerScriptBridge api,
            t_2 videoStateResolver) {


        this.api = api;

        // The web view is used only by the task posted to the handler, not on the constructing
        // thread.
        mainThreadHandler.post(new TaskRunner(5, this, webView));
    }


    /**
     * Called from the web view when the playlist item callback runs; resolves the pending promise.
     *
     * @param callbackId the ID of the JavaScript callback
     * @param index the index of the playlist item
     *
     */
    @JavascriptInterface
    public void onPlaylistItemCallbackInvoked(String callbackId, int index) {
        // WebView calls JavascriptInterface methods on its own background thread, not on the main
        // thread. The script resolves the promise of callbackId with the item index.
        api.executor.executeScript("resolvePromise('" + callbackId + "', " + index + ")", true, new Feature[0]);
    }

}
