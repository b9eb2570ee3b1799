/*
 * Marker interface declaring no methods; FetchResultHandler implements it.
 */
package com.cyratra.android;

public interface FetchResultCallback {
}
