/*
 * Maps ConnectionState ordinals to the case numbers MuteStateFilter switches on.
 */
package app.event.dispatch;

import eventtypes.ConnectionState;

/** ConnectionState ordinal 0 maps to case 1 of MuteStateFilter. */
public abstract class ConnectionStateSwitchMap {
    /**
     * Only ordinal 0 is filled; every other ordinal stays 0.
     */
    public static final int[] connectionStateOrdinals = new int[ConnectionState.values().length];

    static {
        try {
            connectionStateOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
