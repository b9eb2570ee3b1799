// Stand-in for the JW Player casting menu (JW Player is not served): a plain container with its view model.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CastingMenuView extends FrameLayout {
    public ViewModel H = new ViewModel();

    public CastingMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The menu's shown state. */
    public static class ViewModel {
        public boolean visible;

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }
}
