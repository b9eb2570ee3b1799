// Stand-in for the JW Player controls container (JW Player is not served): a plain container.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ControlsContainerView extends FrameLayout {
    public ControlsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A tap on the container; the stand-in has no controls to show or hide. */
    public void n() {
    }
}
