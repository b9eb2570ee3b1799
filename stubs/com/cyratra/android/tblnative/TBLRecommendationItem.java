// Stand-in for Taboola's TBLRecommendationItem (the Taboola SDK is not served); called members only.
package com.cyratra.android.tblnative;

import android.content.Context;

public class TBLRecommendationItem {
    /** Opens the recommendation; the stand-in has no Taboola content, so nothing opens. */
    public void onViewClick(Context context) {
    }
}
