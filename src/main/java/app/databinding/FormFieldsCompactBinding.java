/*
 * Binds a form layout by mapping view ids to 19 slots, then passing fifteen looked-up views to
 * FormBaseBinding and keeping the slot 0 FrameLayout as rootLayout. Pending work is one flag.
 * Construction leaves it at 1 through invalidateAll, and executeBindings resets it to 0 without
 * updating any view. hasPendingBindings reports any nonzero value as pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import com.bradano.R;
import binding.BindingBase;

public final class FormFieldsCompactBinding extends FormBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Initialized to -1 so a fresh binding reads as pending even before invalidateAll; the shown
     * methods touch it only inside synchronized blocks.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout rootLayout;

    public FormFieldsCompactBinding(View view) {
        // The 19 slots run from the root at 0 to the highest mapped slot, 18.
        this(view, BindingBase.mapBindings(view, 19, null, sViewsWithIds));
    }

    private FormFieldsCompactBinding(View view, Object[] mapBindings) {
        // Each cast index names a slot from sViewsWithIds, listed in the order FormBaseBinding
        // expects rather than in slot order; for example, slot 2 is passed near the end. A type
        // mismatch throws ClassCastException.
        super(null, 
                view, 
                (ImageView)mapBindings[1], 
                (TextView)mapBindings[4], 
                (TextInputEditText)mapBindings[6], 
                (TextInputEditText)mapBindings[7], 
                (TextInputEditText)mapBindings[8], 
                (TextInputEditText)mapBindings[9], 
                (TextInputEditText)mapBindings[10], 
                (TextInputEditText)mapBindings[11], 
                (TextView)mapBindings[14], 
                (TextView)mapBindings[3], 
                (TextView)mapBindings[18], 
                (TextView)mapBindings[15], 
                (TextView)mapBindings[2], 
                (TextView)mapBindings[16], 
                (RelativeLayout)mapBindings[17]);
        this.rootLayout = (FrameLayout)mapBindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(view);
        // This runs after all assignments because it calls requestRebind, and it moves the flag
        // from -1 to 1.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // hasPendingBindings stays false after this until invalidateAll runs.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.backButton, 1);
        // Slot numbers here must agree with the private constructor's cast indexes; slot 13 has no
        // id.
        FormFieldsCompactBinding.sViewsWithIds.put(R.id.skipButton, 2);
        FormFieldsCompactBinding.sViewsWithIds.put(R.id.otpVerifyTv, 3);
        FormFieldsCompactBinding.sViewsWithIds.put(R.id.modifyTv, 4);
        FormFieldsCompactBinding.sViewsWithIds.put(R.id.mobileRL, 5);
        FormFieldsCompactBinding.sViewsWithIds.put(R.id.otpField1, 6);
        FormFieldsCompactBinding.sViewsWithIds.put(R.id.otpField2, 7);
        FormFieldsCompactBinding.sViewsWithIds.put(R.id.otpField3, 8);
        FormFieldsCompactBinding.sViewsWithIds.put(R.id.otpField4, 9);
        FormFieldsCompactBinding.sViewsWithIds.put(R.id.otpField5, 10);
        FormFieldsCompactBinding.sViewsWithIds.put(R.id.otpField6, 11);
        FormFieldsCompactBinding.sViewsWithIds.put(R.id.otpMessageLL, 12);
        FormFieldsCompactBinding.sViewsWithIds.put(R.id.otpMessageTv, 14);
        FormFieldsCompactBinding.sViewsWithIds.put(R.id.sendAgainTv, 15);
        FormFieldsCompactBinding.sViewsWithIds.put(R.id.timerTV, 16);
        FormFieldsCompactBinding.sViewsWithIds.put(R.id.verfiyOtpRl, 17);
        FormFieldsCompactBinding.sViewsWithIds.put(R.id.requestOtpButton, 18);
    }
}
