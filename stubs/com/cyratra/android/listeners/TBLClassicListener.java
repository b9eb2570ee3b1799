// Stand-in for the Taboola SDK classic widget listener (no artifact served): no callbacks are made.
package com.cyratra.android.listeners;

public abstract class TBLClassicListener {
}
