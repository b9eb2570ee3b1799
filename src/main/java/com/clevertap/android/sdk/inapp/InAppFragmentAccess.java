/*
 * Lives in CleverTap's in-app package so its static methods can read the fragment's
 * package-private fields and methods and hand them to outside code; only the permission listener
 * needs reflection.
 */
package com.clevertap.android.sdk.inapp;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.DidClickForHardPermissionListener;

/**
 * Bridge to CTInAppBaseFragment's package-private members for DispatchClickListener's in-app
 * button click (the private permission listener is read by reflection under its real name).
 */
public final class InAppFragmentAccess {
    /**
     * No instances: static methods only.
     */
    private InAppFragmentAccess() {
    }

    public static CTInAppNotification notification(CTInAppBaseFragment fragment) {
        return fragment.inAppNotification;
    }

    public static CleverTapInstanceConfig config(CTInAppBaseFragment fragment) {
        return fragment.config;
    }

    public static InAppListener listener(CTInAppBaseFragment fragment) {
        return fragment.getListener();
    }

    public static void openActionUrl(CTInAppBaseFragment fragment, String url) {
        fragment.openActionUrl(url);
    }

    public static DidClickForHardPermissionListener permissionListener(CTInAppBaseFragment fragment) {
        try {
            java.lang.reflect.Field field = CTInAppBaseFragment.class.getDeclaredField("didClickForHardPermissionListener");
            // Needed because the field is private, beyond package access.
            field.setAccessible(true);
            return (DidClickForHardPermissionListener) field.get(fragment);
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field gives null, so callers must handle a null listener.
            return null;
        }
    }
}
