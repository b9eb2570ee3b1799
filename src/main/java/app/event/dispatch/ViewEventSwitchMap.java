/*
 * Maps slot 0 to case 1 for EventDispatcher mode 4; a NoSuchFieldError from reading ERROR_RECOVERY
 * skips the store and leaves it at 0.
 */
package app.event.dispatch;

import eventtypes.ViewEventKind;

public abstract class ViewEventSwitchMap {
    public static final int[] caseMap = new int[ViewEventKind.values().length];

    static {
        try {
            ViewEventKind errorRecovery = ViewEventKind.ERROR_RECOVERY;
            caseMap[0] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
