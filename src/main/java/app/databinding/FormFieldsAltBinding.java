/*
 * Looks up a form layout's views through mapBindings, hands fifteen of them to FormBaseBinding and
 * keeps the FrameLayout root itself, then uses one dirty flag to track whether a rebind is
 * pending. The public constructor supplies the slot count and the id-to-slot table, and the
 * private one casts views out of the returned array by the same slot numbers. The constructor ends
 * in invalidateAll, so a new binding reports pending work until executeBindings clears the flag;
 * executeBindings touches no views.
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

public final class FormFieldsAltBinding extends FormBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so hasPendingBindings is true from creation; the constructor's
     * invalidateAll then sets it to 1, and the methods here read and write it only under this
     * object's lock.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout rootLayout;

    public FormFieldsAltBinding(View view) {
        // 19 is one past the highest slot in sViewsWithIds, which is 18, and slot 0 is the root.
        this(view, BindingBase.mapBindings(view, 19, null, sViewsWithIds));
    }

    private FormFieldsAltBinding(View view, Object[] mapBindings) {
        // Arguments follow FormBaseBinding's parameter order, not slot order: the ImageView from
        // slot 1 is followed by the TextView from slot 4. A view of the wrong type in any slot
        // throws ClassCastException.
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
        // This step comes last, after every field is assigned, because invalidateAll also requests
        // a rebind.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // hasPendingBindings reports false after this until invalidateAll sets a flag.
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
        // Each slot number must match a cast index in the private constructor; no id is given slot
        // 13.
        FormFieldsAltBinding.sViewsWithIds.put(R.id.skipButton, 2);
        FormFieldsAltBinding.sViewsWithIds.put(R.id.otpVerifyTv, 3);
        FormFieldsAltBinding.sViewsWithIds.put(R.id.modifyTv, 4);
        FormFieldsAltBinding.sViewsWithIds.put(R.id.mobileRL, 5);
        FormFieldsAltBinding.sViewsWithIds.put(R.id.otpField1, 6);
        FormFieldsAltBinding.sViewsWithIds.put(R.id.otpField2, 7);
        FormFieldsAltBinding.sViewsWithIds.put(R.id.otpField3, 8);
        FormFieldsAltBinding.sViewsWithIds.put(R.id.otpField4, 9);
        FormFieldsAltBinding.sViewsWithIds.put(R.id.otpField5, 10);
        FormFieldsAltBinding.sViewsWithIds.put(R.id.otpField6, 11);
        FormFieldsAltBinding.sViewsWithIds.put(R.id.otpMessageLL, 12);
        FormFieldsAltBinding.sViewsWithIds.put(R.id.otpMessageTv, 14);
        FormFieldsAltBinding.sViewsWithIds.put(R.id.sendAgainTv, 15);
        FormFieldsAltBinding.sViewsWithIds.put(R.id.timerTV, 16);
        FormFieldsAltBinding.sViewsWithIds.put(R.id.verfiyOtpRl, 17);
        FormFieldsAltBinding.sViewsWithIds.put(R.id.requestOtpButton, 18);
    }
}
