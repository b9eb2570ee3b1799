package app.related;

import player.host.ScriptRunner;

import org.json.JSONException;
import org.json.JSONObject;

import app.features.Feature;

public final class PlayerScriptBridge {

    public final ScriptRunner executor;

    public PlayerScriptBridge(ScriptRunner scriptRunner) {
        this.executor = scriptRunner;
    }

    /**
     * Every script call passes no ScriptArg. The quality is inlined as a decimal literal: 2 runs
     * "playerInstance.setCurrentQuality(2);".
     */
    public void setQuality(int quality) {
        executor.executeScript("playerInstance.".concat("setCurrentQuality(" + quality + ");"), true, new Feature[0]);
    }

    public void triggerRelatedEvent(String eventName, String jsonData) {
        executor.executeScript("playerInstance.plugins.related.trigger('" + eventName + "'," + jsonData + ");", true, new Feature[0]);
    }

    /**
     * If put fails, the script still runs, with an empty "{}" payload.
     */
    public void setControls(boolean controls) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("controls", controls);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        executor.executeScript("playerInstance.".concat("trigger('controls', " + payload.toString() + ");"), true, new Feature[0]);
    }
}
