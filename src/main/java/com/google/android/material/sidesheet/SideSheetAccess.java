package com.google.android.material.sidesheet;

import androidx.customview.widget.ViewDragHelper;

/**
 * The side sheet's package-private settling steps (its drag helper and the internal state
 * change) that the app's settle step (TaskRunnable2 kind 14) uses.
 */
public final class SideSheetAccess {
    private SideSheetAccess() {
    }

    public static ViewDragHelper getViewDragHelper(SideSheetBehavior<?> behavior) {
        return behavior.getViewDragHelper();
    }

    public static void setStateInternal(SideSheetBehavior<?> behavior, int state) {
        behavior.setStateInternal(state);
    }
}
