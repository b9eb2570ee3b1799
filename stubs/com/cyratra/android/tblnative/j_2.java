// Stand-in for the Taboola native SDK's pending request (no artifact served); called members only.
package com.cyratra.android.tblnative;

public class j_2 implements a_2 {
    /** Told the request's outcome: 0 fetched, 1 failed. Nothing is ever fetched here. */
    public void b(int outcome) {
    }
}
