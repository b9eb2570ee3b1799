/*
 * Declares no fields or methods; instances carry no state at all.
 */
package com.cyratra.android;

public final class EmptyHolder {
}
