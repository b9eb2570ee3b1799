/*
 * Holds the data of one v2 event until the session queue processes it.
 */
package app.eventrequests;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import app.events.EventRequest;
import app.events.WaitLock;

/** A v2 event: its type (6 standard, 7 custom), name, session attributes, description and params. */
public class V2EventRequest extends EventRequest {
    public final Context context;
    /**
     * EventUtils.eventLabel treats 6 as standard and any other value as custom.
     */
    public final int eventType;
    public final String eventName;
    public final HashMap<String, Object> sessionAttributes;
    public final JSONObject description;
    public final JSONObject params;

    public V2EventRequest(Context context, int eventType, String eventName, HashMap<String, Object> sessionAttributes,
                          JSONObject description, JSONObject params, List<WaitLock> waitLocks) {
        // A null list becomes an empty one, so a request built without locks counts as ready when
        // EventSession.process runs.
        super(waitLocks);
        this.context = context;
        this.eventType = eventType;
        this.eventName = eventName;
        this.sessionAttributes = sessionAttributes;
        this.description = description;
        this.params = params;
    }
}
