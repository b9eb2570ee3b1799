// Stand-in for Taboola's HttpManager (the Taboola SDK is not served); called members only.
package com.cyratra.lightnetwork.protocols.http;

public class HttpManager {
    /** Result callback of one request. */
    public interface NetworkResponse {
        void onResponse(HttpResponse response);

        void onError(HttpError error);
    }
}
