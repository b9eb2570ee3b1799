/*
 * Lets code outside the material bottomsheet package read two package-private members of a
 * BottomSheetDialog; it holds no state of its own.
 */
package com.google.android.material.bottomsheet;

/** Bridge to BottomSheetDialog's package-private touch-outside state (read by DispatchClickListener). */
public final class BottomSheetDialogAccess {
    private BottomSheetDialogAccess() {
    }

    public static boolean isCancelable(BottomSheetDialog dialog) {
        return dialog.cancelable;
    }

    public static boolean shouldWindowCloseOnTouchOutside(BottomSheetDialog dialog) {
        return dialog.shouldWindowCloseOnTouchOutside();
    }
}
