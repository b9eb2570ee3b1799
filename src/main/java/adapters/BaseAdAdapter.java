/*
 * Builds the JSON body of an ad event from an IMA Ad plus extra entries and hands it to
 * AdEventHandler, which fires the matching page trigger. Play and pause add the previous state
 * under oldstate. Progress and error events bypass the JSON builder. adSystem and label go into
 * every body, and resetAdState clears label when a new ad begins. Subclasses supply getPosition,
 * which names where a pod sits.
 */
package adapters;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import ads.AdEventHandler;

/**
 * Turns an ad SDK's ads into the JSON the page's ad events carry, and reports them through the
 * event handler. Subclasses name the ad's position in the content.
 */
public abstract class BaseAdAdapter {
    public final AdEventHandler eventHandler;
    public String adSystem;
    public String label;
    public VideoProgressUpdate contentProgress;

    public BaseAdAdapter(AdEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public abstract String getPosition(AdPodInfo adPodInfo);

    /** The ad as JSON (null ad: only the extra entries), with the extra entries added. */
    public String buildId(Ad ad, HashMap hashMap) {
        JSONObject json = new JSONObject();
        // A JSONException stops filling early, and the partly filled object is still returned.
        try {
            json.put("client", adSystem);
            json.put("tag", label);
            // With a null ad, client and tag are still written before the extras.
            if (ad != null) {
                json.put("id", ad.getAdId());
                json.put("creativeId", ad.getCreativeId());
                json.put("adtitle", ad.getTitle());
                json.put("adsystem", ad.getAdSystem());
                json.put("duration", ad.getDuration());
                json.put("linear", ad.isLinear() ? "linear" : "nonlinear");
                AdPodInfo podInfo = ad.getAdPodInfo();
                if (podInfo != null) {
                    json.put("adposition", getPosition(podInfo));
                    json.put("sequence", podInfo.getAdPosition());
                    json.put("podcount", podInfo.getTotalAds());
                }
            }
            // Extras are added last, so an extra key overwrites an ad field of the same name. Each
            // key becomes a string through String.valueOf.
            if (hashMap != null) {
                for (Object entry : hashMap.entrySet()) {
                    Map.Entry e = (Map.Entry) entry;
                    json.put(String.valueOf(e.getKey()), e.getValue());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public void sendPlayState(Ad ad, int oldState) {
        // Example: oldState 2 gives a body that ends with "oldstate":2, which is passed to
        // onAdPlay.
        eventHandler.onAdPlay(buildId(ad, stateEntries(oldState)));
    }

    public void sendPauseState(Ad ad, int oldState) {
        eventHandler.onAdPause(buildId(ad, stateEntries(oldState)));
    }

    /** A new ad begins: its label is cleared for the ad's own events. */
    public void resetAdState(Ad ad) {
        this.label = "";
    }

    public void updateAdProgress(double position, double duration) {
        eventHandler.onAdTime(position, duration);
    }

    public void reportError(AdErrorEvent event) {
        // Only the error's message and numeric code reach the page.
        eventHandler.onAdError(event.getError().getMessage(), event.getError().getErrorCodeNumber());
    }

    private static HashMap stateEntries(int oldState) {
        HashMap map = new HashMap();
        map.put("oldstate", oldState);
        return map;
    }
}
