// Stand-in for JW Player's CompleteEvent (JW Player is not served); called members only.
package com.jwplayer.pub.api.events;

public class CompleteEvent {
}
