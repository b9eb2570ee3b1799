// Stand-in for the Taboola native SDK's request sender (no artifact served); called members only.
package com.cyratra.android.tblnative;

import android.os.Handler;

public class g_2 {
    /** Sends the request for the unit; the stand-in fetches nothing. */
    public static void a(g_2 sender, TBLRecommendationsRequest request, Object info, TBLNativeUnit unit,
                         Handler handler) {
    }
}
