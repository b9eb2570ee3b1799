/*
 * Looks up the hidden ActivityThread class, two Activity fields and three ActivityThread methods
 * by reflection, once, when the class loads, and makes each one accessible. Static fields are set
 * in the order they are declared, so activityThreadClass is ready before the method lookups that
 * read it. A failed lookup gives null instead of throwing, so a caller must check each handle
 * before using it.
 */
package compat;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflective handles for recreating an activity before API 28 (TaskRunnable2 kind 3). Each handle
 * is null when the platform lacks it.
 */
public final class ActivityRecreator {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Class<?> activityThreadClass = findClass("android.app.ActivityThread");
    public static final Field mainThreadField = findField("mMainThread");
    public static final Field tokenField = findField("mToken");
    public static final Method performStopMethod =
            findMethod("performStopActivity", android.os.IBinder.class, boolean.class, String.class);
    public static final Method performStopLegacyMethod =
            findMethod("performStopActivity", android.os.IBinder.class, boolean.class);
    public static final Method relaunchMethod = findRelaunchMethod();

    private ActivityRecreator() {
    }

    private static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field findField(String name) {
        try {
            // getDeclaredField finds only fields declared on Activity itself, not inherited ones,
            // and setAccessible lifts the private access check.
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findMethod(String name, Class<?>... types) {
        // If the class lookup failed, every method handle comes out null without trying a lookup.
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Method method = activityThreadClass.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    /** The nine-argument requestRelaunchActivity of API 26/27, else null. */
    private static Method findRelaunchMethod() {
        int sdk = android.os.Build.VERSION.SDK_INT;
        // Any other level, such as 25 or 28, gets null without a lookup.
        if (sdk != 26 && sdk != 27) {
            return null;
        }
        return findMethod("requestRelaunchActivity", android.os.IBinder.class, java.util.List.class,
                java.util.List.class, int.class, boolean.class, android.content.res.Configuration.class,
                android.content.res.Configuration.class, boolean.class, boolean.class);
    }
}
