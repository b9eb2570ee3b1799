package app.event.dispatch;

import eventtypes.EventCategory;

/** EventCategory ordinals 0 to 2 map to cases 1 to 3 of EventDispatcher mode 9. */
public abstract class CategorySwitchMap {
    public static final int[] caseMap = new int[EventCategory.values().length];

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
