/*
 * Maps PlaybackEventKind ordinals 0 and 1 to cases 1 and 2 for EventDispatcher mode 1; later
 * ordinals stay 0 and deliver nothing.
 */
package app.event.dispatch;

import eventtypes.PlaybackEventKind;

public abstract class PlaybackEventSwitchMap {
    public static final int[] caseMap = new int[PlaybackEventKind.values().length];

    static {
        try {
            caseMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
