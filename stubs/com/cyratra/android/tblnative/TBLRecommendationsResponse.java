// Stand-in for the Taboola native SDK class (no artifact served); only the type is used.
package com.cyratra.android.tblnative;

public class TBLRecommendationsResponse {
}
