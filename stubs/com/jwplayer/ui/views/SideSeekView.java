// Stand-in for the JW Player side-seek view (JW Player is not served): a plain container with its two seek indicators.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SideSeekView extends FrameLayout {
    /** The backward and forward seek indicators. */
    public View J;
    public View K;

    public SideSeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        J = new View(context);
        K = new View(context);
        addView(J);
        addView(K);
    }
}
