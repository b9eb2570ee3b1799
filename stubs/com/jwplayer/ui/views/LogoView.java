// Stand-in for the JW Player logo view (JW Player is not served): a plain image with the logo's link.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LogoView extends ImageView {
    public Logo I = new Logo();

    public LogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The logo's settings: where a tap leads. */
    public static class Logo {
        public Link link = new Link();
    }

    public static class Link {
        public String url;
    }
}
