package app.event.dispatch;

import eventtypes.DataEventKind;

/** DataEventKind ordinals 0 and 1 map to cases 1 and 2 of EventDispatcher's default mode. */
public abstract class PlaybackTypeSwitchMap {
    public static final int[] caseMap = new int[DataEventKind.values().length];

    static {
        try {
            caseMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
