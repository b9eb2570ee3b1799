package app.event.dispatch;

import eventtypes.AdType;

/** AdType ordinals 0 and 1 map to cases 1 and 2 of PlaybackEventRouter mode 0. */
public abstract class AdTypeSwitchMap {
    public static final int[] adTypeOrdinals = new int[AdType.values().length];

    static {
        try {
            adTypeOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            adTypeOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
