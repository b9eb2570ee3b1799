package app.sheet;

import app.util.DismissListener;

/**
 * Told when DialogHelper's bottom dialog is left by its second button or its close icon (kind 0:
 * MySubscriptionClickListener's cancel-subscription dialog, where leaving keeps the plan as it is).
 */
public final class BottomSheetCallback implements DismissListener {
    public final int kind;

    public BottomSheetCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDismissed() {
    }
}
