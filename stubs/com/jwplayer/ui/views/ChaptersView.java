// Stand-in for the JW Player chapters menu (JW Player is not served): a plain container with its view model.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ChaptersView extends FrameLayout {
    public ViewModel H = new ViewModel();

    public ChaptersView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The player calls the chapters menu makes. */
    public interface PlayerControls {
        void play();

        void seek(double position);
    }

    /** The menu's shown state and the player it drives. */
    public static class ViewModel {
        public boolean visible;
        public PlayerControls playerController;

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }
}
