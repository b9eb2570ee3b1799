// Stand-in for JW Player's CenterControlsView (library not served): only the members the app calls.
package com.jwplayer.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import playback.ControlsState;

public class CenterControlsView extends FrameLayout {

    /** The player's current UI state. */
    public ControlsState k0;

    /** The centre control (play/pause). */
    public View c0;

    public CenterControlsView(Context context) {
        super(context);
        c0 = new View(context);
    }
}
