// Stand-in for Taboola's HttpResponse (the Taboola SDK is not served); called members only.
package com.cyratra.lightnetwork.protocols.http;

public class HttpResponse {
    /** The response body. */
    public byte[] mMessageAsBytes;
}
