/*
 * Tells the web player that the caption track changed by running a trigger script through the
 * script runner.
 */
package com.longtailvideo.jwplayer.captions;

import app.features.Feature;
import player.host.ScriptRunner;

import com.jwplayer.api.core.config.ConfigurationManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class CaptionsTrigger
{
    public final ScriptRunner playerBridge;

    public CaptionsTrigger(ScriptRunner bridge, ConfigurationManager configurationManager) {
        playerBridge = bridge;
    }

    public final void notifyCaptionTrackChanged(int trackIndex) {

        JSONObject jsonObject = new JSONObject();

        try {
            // A failed put is only printed, and the script then carries an empty object.
            jsonObject.put("track", trackIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String scriptSuffix = "trigger('captionsChanged', " + jsonObject.toString() + ");";
        // E.g. track 2 gives playerInstance.trigger('captionsChanged', {"track":2}); run with the
        // true flag and no features.
        final String script = "playerInstance.".concat(scriptSuffix);
        Feature[] scriptArgs = {};
        playerBridge.executeScript(script, true, scriptArgs);
    }
}
