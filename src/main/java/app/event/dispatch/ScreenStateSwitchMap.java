/*
 * Maps PlaybackType ordinals 0, 1 and 2 to the case labels 1, 2 and 3 used in
 * PlaybackEventRouter's default branch. Any later ordinal keeps 0 and falls to the default case.
 */
package app.event.dispatch;

import eventtypes.PlaybackType;

public abstract class ScreenStateSwitchMap {

    public static final int[] playbackTypeOrdinals;

    static {
        playbackTypeOrdinals = new int[PlaybackType.values().length];
        try {
            playbackTypeOrdinals[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            playbackTypeOrdinals[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            playbackTypeOrdinals[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
    }
}
