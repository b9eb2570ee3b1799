package app.event.dispatch;

import eventtypes.ShutdownEventKind;

/** ShutdownEventKind ordinals 0 and 1 map to cases 1 and 2 of EventDispatcher mode 8. */
public abstract class SourceSwitchMap {
    public static final int[] caseMap = new int[ShutdownEventKind.values().length];

    static {
        try {
            caseMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
