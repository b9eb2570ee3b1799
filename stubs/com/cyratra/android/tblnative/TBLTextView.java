// Stand-in for Taboola's TBLTextView (the Taboola SDK is not served); called members only.
package com.cyratra.android.tblnative;

import android.content.Context;
import android.widget.TextView;

public class TBLTextView extends TextView {
    /** The recommendation whose text this view shows. */
    public TBLRecommendationItem mRecommendationItem;

    public TBLTextView(Context context) {
        super(context);
    }
}
