// Stand-in for the Taboola native SDK's request holder (no artifact served); called members only.
package com.cyratra.android.tblnative;

public class i {
    /** The pending entry told the outcome of this request, or null. */
    public a_2 g;
    /** The caller's callback. */
    public TBLRecommendationRequestCallback j;
}
