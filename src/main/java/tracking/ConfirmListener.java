package tracking;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object handed along the related-feed code: the feed's script bridge (RelatedFeedController's
 * tracker, a PlayerScriptBridge) or the playlist item that comes next (onItemChanged).
 */
public final class ConfirmListener {
    public final Object bridge;

    public ConfirmListener(Object bridge) {
        this.bridge = bridge;
    }

    /** The related event's JSON text: the payload with the feed url under "feed" when known. */
    public static String buildPayload(String url, JSONObject payload) {
        if (url != null) {
            try {
                payload.put("feed", url);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return payload.toString();
    }
}
