/*
 * Maps each ConnectionEventKind ordinal to the case number EventDispatcher reads in mode 3:
 * ordinals 0, 1, 2 get 1, 2, 3, and any later slot stays 0.
 */
package app.event.dispatch;

import eventtypes.ConnectionEventKind;

public abstract class ConnectionEventSwitchMap {
    public static final int[] caseMap = new int[ConnectionEventKind.values().length];

    static {
        try {
            // Needs at least three ConnectionEventKind constants, or this store fails while the
            // class initializes; a NoSuchFieldError in one step leaves that slot 0 and the next
            // step still runs.
            caseMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
