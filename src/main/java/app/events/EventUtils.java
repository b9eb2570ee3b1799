package app.events;

import io.branch.referral.util.BRANCH_STANDARD_EVENT;

/** Names of the tracked event ids: id n is Branch's n-th standard event (1 = ADD_TO_CART). */
public final class EventUtils {
    private EventUtils() {
    }

    /** The event name sent for an event id. */
    public static String eventName(int eventId) {
        return BRANCH_STANDARD_EVENT.values()[eventId - 1].getName();
    }

    /** The request label of an event type (6 standard, 7 custom) used in log lines. */
    public static String eventLabel(int eventType) {
        return eventType == 6 ? "v2/event/standard" : "v2/event/custom";
    }
}
