/*
 * Translates AdEventName ordinals into the case numbers that EventDispatcher mode 0 switches on. A
 * dispatcher looks up caseMap[event.ordinal()] and branches on the result, so each case number
 * must keep matching its ordinal here.
 */
package app.event.dispatch;

import eventtypes.AdEventName;

/** AdEventName ordinals 0 to 21 map to cases 1 to 22 of EventDispatcher mode 0. */
public abstract class AdEventSwitchMap {
    /**
     * The array is sized by the enum's value count. An ordinal with no entry keeps 0, which
     * matches no case.
     */
    public static final int[] caseMap = new int[AdEventName.values().length];

    static {
        // Each entry has its own try, so a NoSuchFieldError drops only that entry and the others
        // are still filled.
        try {
            caseMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        // This entry maps ordinal 5 to case 6; every entry follows the same ordinal-plus-one
        // pattern.
        try {
            caseMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[12] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[13] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[14] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[15] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[16] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[17] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[18] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[19] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            caseMap[20] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            // The last entry maps ordinal 21 to case 22.
            caseMap[21] = 22;
        } catch (NoSuchFieldError e) {}
    }
}
