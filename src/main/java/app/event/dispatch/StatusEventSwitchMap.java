/*
 * Maps StatusEventKind ordinals 0 and 1 to 1 and 2; every later slot keeps 0, which no switch case
 * matches.
 */
package app.event.dispatch;

import eventtypes.StatusEventKind;

public abstract class StatusEventSwitchMap {
    public static final int[] caseMap = new int[StatusEventKind.values().length];

    static {
        try {
            caseMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
