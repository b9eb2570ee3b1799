// Stand-in for JW Player's TimeEvent (JW Player is not served); called members only.
package com.jwplayer.pub.api.events;

public class TimeEvent {
    private final double position;
    private final double duration;

    public TimeEvent(double position, double duration) {
        this.position = position;
        this.duration = duration;
    }

    /** Seconds played. */
    public double getPosition() {
        return position;
    }

    /** Length of the item in seconds. */
    public double getDuration() {
        return duration;
    }
}
