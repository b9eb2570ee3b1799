package ads;

import player.host.ScriptRunner;

/**
 * Hands the native ad SDK's events to the page's player as playerInstance triggers, so the web
 * player's ad events fire for native ads too.
 */
public final class AdEventHandler {
    public final ScriptRunner scriptRunner;
    /** The device orientation and network type last reported by the host. */
    public int orientation;
    public int networkType;

    public AdEventHandler(ScriptRunner scriptRunner) {
        this.scriptRunner = scriptRunner;
    }

    public final void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public final void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    private void trigger(String event, String json) {
        scriptRunner.executeScript("playerInstance.trigger('" + event + "', " + json + ");", true);
    }

    public final void onAdStarted(String json) {
        trigger("adClick", json);
    }

    public final void onAdPrepared(String json) {
        trigger("adComplete", json);
    }

    public final void onAdFinished(String json) {
        trigger("adSkipped", json);
    }

    public final void onAdPlaying(String json) {
        trigger("adBreakStart", json);
    }

    public final void onAdPaused(String json) {
        trigger("adBreakEnd", json);
    }

    public final void onAdPlay(String json) {
        trigger("adPlay", json);
    }

    public final void onAdPause(String json) {
        trigger("adPause", json);
    }

    public final void onAdTime(double position, double duration) {
        trigger("adTime", "{\"position\":" + position + ",\"duration\":" + duration + "}");
    }

    public final void onAdError(String message, int code) {
        trigger("adError", "{\"message\":" + org.json.JSONObject.quote(message) + ",\"code\":" + code + "}");
    }
}
