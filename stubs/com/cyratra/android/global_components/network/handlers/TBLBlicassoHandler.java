// Stand-in for Taboola's TBLBlicassoHandler (the Taboola SDK is not served); called members only.
package com.cyratra.android.global_components.network.handlers;

import com.cyratra.lightnetwork.protocols.http.HttpError;
import com.cyratra.lightnetwork.protocols.http.HttpManager;

public class TBLBlicassoHandler {
    /** Fetches an image; the stand-in has no Taboola network, so every request ends in an error. */
    public void getImage(String url, HttpManager.NetworkResponse callback) {
        callback.onError(new HttpError());
    }
}
