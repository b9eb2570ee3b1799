// Stand-in for JW Player's internal cast playback (JW Player is not served); called members only.
package com.jwplayer.a;

import com.jwplayer.pub.api.configuration.PlayerConfig;

public class i {
    /** The settings of the cast session that a new setup takes over; none in the stand-in. */
    public PlayerConfig a() {
        return null;
    }
}
