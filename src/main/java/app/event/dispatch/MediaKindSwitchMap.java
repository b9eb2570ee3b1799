/*
 * Maps each SeverityLevel ordinal to the 1-based case label used by PlaybackEventRouter's mode 1
 * switch. Slots 0 to 8 hold 1 to 9, so ordinal n gives case n+1. Any later ordinal keeps 0, which
 * falls to that switch's default.
 */
package app.event.dispatch;

import eventtypes.SeverityLevel;

public abstract class MediaKindSwitchMap {

    /**
     * Index with ordinal(). Example: ordinal 3 reads 4, which selects the PauseListener branch.
     */
    public static final int[] severityLevelOrdinals;

    static {
        severityLevelOrdinals = new int[SeverityLevel.values().length];
        try {
            severityLevelOrdinals[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            severityLevelOrdinals[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            severityLevelOrdinals[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            severityLevelOrdinals[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            severityLevelOrdinals[4] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            severityLevelOrdinals[5] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            severityLevelOrdinals[6] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            severityLevelOrdinals[7] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            severityLevelOrdinals[8] = 9;
        } catch (NoSuchFieldError unused) {
        }
    }
}
