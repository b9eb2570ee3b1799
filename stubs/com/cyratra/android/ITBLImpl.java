// Stand-in for Taboola's ITBLImpl (the Taboola SDK is not served); called members only.
package com.cyratra.android;

import com.cyratra.android.global_components.network.TBLNetworkManager;

public interface ITBLImpl {
    TBLNetworkManager getNetworkManager();
}
