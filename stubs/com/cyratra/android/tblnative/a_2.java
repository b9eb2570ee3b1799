// Stand-in for the Taboola native SDK's pending-request type (no artifact served).
package com.cyratra.android.tblnative;

public interface a_2 {
}
