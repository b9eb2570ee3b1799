// Stand-in for the JW Player view (JW Player is not served): a plain view container.
package com.jwplayer.pub.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class JWPlayerView extends FrameLayout {
    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
