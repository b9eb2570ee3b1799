// Stand-in for JW Player's EventType (JW Player is not served); called members only.
package com.jwplayer.pub.api.events;

public enum EventType {
    FULLSCREEN,
    TIME,
    COMPLETE,
    PAUSE,
    PLAY
}
