// Stand-in for Taboola's HttpError (the Taboola SDK is not served); called members only.
package com.cyratra.lightnetwork.protocols.http;

public class HttpError {
}
