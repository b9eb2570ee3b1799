package app.event.dispatch;

import eventtypes.MediaKind;

/** MediaKind ordinals 0 to 2 map to cases 1 to 3 of EventDispatcher mode 10. */
public abstract class LoadModeSwitchMap {
    public static final int[] caseMap = new int[MediaKind.values().length];

    static {
        try {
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
