// Stand-in for Taboola's TBLImageView (the Taboola SDK is not served); called members only.
package com.cyratra.android.tblnative;

import android.content.Context;
import android.widget.ImageView;

public class TBLImageView extends ImageView {
    public TBLImageView(Context context) {
        super(context);
    }

    /** A click on the recommendation image; the stand-in has no recommendation to open. */
    public void onClick() {
    }
}
