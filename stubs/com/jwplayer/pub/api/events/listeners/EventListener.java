// Stand-in for JW Player's EventListener (JW Player is not served): what addListener takes.
package com.jwplayer.pub.api.events.listeners;

public interface EventListener {
}
