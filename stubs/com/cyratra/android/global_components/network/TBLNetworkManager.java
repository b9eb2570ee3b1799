// Stand-in for Taboola's TBLNetworkManager (the Taboola SDK is not served); called members only.
package com.cyratra.android.global_components.network;

public class TBLNetworkManager {
}
