// Stand-in for the Taboola SDK's preference helper (the Taboola SDK is not served); called members only.
package com.cyratra.android.utils;

import android.content.Context;

public final class b_2 {
    private static final String PREFERENCES = "com.cyratra.android";

    private b_2() {
    }

    /** The stored string for key, or defaultValue. */
    public static String a(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /** Stores value under key. */
    public static void c(Context context, String key, String value) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
