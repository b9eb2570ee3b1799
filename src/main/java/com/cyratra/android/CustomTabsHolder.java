/*
 * Bare state holder for tabs warm-up: warmed-up and bound flags, a context and its connection.
 */
package com.cyratra.android;

import android.content.Context;

public final class CustomTabsHolder {
    public static final int DEFAULT_MODE = 0;

    public boolean warmedUp;
    public Context context;
    public WarmupServiceConnection connection;
    public boolean bound;
}
