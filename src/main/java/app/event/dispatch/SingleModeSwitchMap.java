package app.event.dispatch;

import eventtypes.LoadMode;

/** LoadMode ordinal 0 maps to case 1 of EventDispatcher mode 12. */
public abstract class SingleModeSwitchMap {
    public static final int[] caseMap = new int[LoadMode.values().length];

    static {
        try {
            caseMap[0] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
