/*
 * Maps slot 0 to case 1 for EventDispatcher mode 2; a NoSuchFieldError from reading VOLUME skips
 * the store and leaves slot 0 at 0.
 */
package app.event.dispatch;

import eventtypes.ResizeEventKind;

public abstract class ResizeEventSwitchMap {
    public static final int[] caseMap = new int[ResizeEventKind.values().length];

    static {
        try {
            ResizeEventKind volume = ResizeEventKind.VOLUME;
            caseMap[0] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
