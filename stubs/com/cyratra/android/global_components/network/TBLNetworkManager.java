// Stand-in for Taboola's TBLNetworkManager (the Taboola SDK is not served); called members only.
package com.cyratra.android.global_components.network;

import com.cyratra.android.global_components.network.handlers.TBLBlicassoHandler;
import com.cyratra.android.global_components.network.handlers.TBLKustoHandler;

public class TBLNetworkManager {
    private final TBLBlicassoHandler blicassoHandler = new TBLBlicassoHandler();

    public TBLBlicassoHandler getBlicassoHandler() {
        return blicassoHandler;
    }

    /** No Kusto log in the stand-in: null (callers skip the report). */
    public TBLKustoHandler getKustoHandler() {
        return null;
    }
}
