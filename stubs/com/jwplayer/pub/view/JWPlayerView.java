// Stand-in for the JW Player view (JW Player is not served): a plain view container that never
// holds a player (player.ui.PlayerEvent and ControlListener are the app's names for JW's JWPlayer
// and its PlayerInitializationListener).
package com.jwplayer.pub.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import player.ui.ControlListener;
import player.ui.PlayerEvent;

public class JWPlayerView extends FrameLayout {
    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The view's player; the stand-in has none, so null. */
    public PlayerEvent getPlayer(LifecycleOwner owner) {
        return null;
    }

    /** The player made by an earlier getPlayer(owner); the stand-in has none, so null. */
    public PlayerEvent getPlayer() {
        return null;
    }

    /** Hands the view's player to the listener once it exists; the stand-in never has one. */
    public void getPlayerAsync(Context context, LifecycleOwner owner, ControlListener listener) {
    }
}
