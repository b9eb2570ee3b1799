// Stand-in for the Taboola native SDK interface (no artifact served); called members only.
package com.cyratra.android.tblnative;

public interface TBLRecommendationRequestCallback {
    void onRecommendationsFetched(TBLRecommendationsResponse response);

    void onRecommendationsFailed(Throwable error);
}
