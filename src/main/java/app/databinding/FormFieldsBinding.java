/*
 * Maps a form layout's views into 19 slots, passes fifteen of them in FormBaseBinding's parameter
 * order and keeps slot 0 as the FrameLayout root. A single dirty flag records pending work. It
 * starts at -1, is set to 1 by the invalidateAll that closes the constructor and is cleared by
 * executeBindings, which changes no views.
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

public final class FormFieldsBinding extends FormBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * The -1 start, with every bit set, makes hasPendingBindings true before the constructor's
     * invalidateAll runs; all reads and writes shown here hold this object's lock.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout rootLayout;

    public FormFieldsBinding(View view) {
        // The count 19 leaves room for slots 0 through 18, the largest index in sViewsWithIds.
        this(view, BindingBase.mapBindings(view, 19, null, sViewsWithIds));
    }

    private FormFieldsBinding(View view, Object[] mapBindings) {
        // The casts read slots out of order to match the super parameters, for example slot 4
        // before slot 6 and slot 3 after slot 14. A view of another type in a slot fails its cast
        // with ClassCastException.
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
        // Called only once every field is set, since it ends in requestRebind.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Afterwards hasPendingBindings reports false until invalidateAll sets a flag again.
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
        // These numbers are the indexes the private constructor casts from; slot 13 is never
        // assigned an id.
        FormFieldsBinding.sViewsWithIds.put(R.id.skipButton, 2);
        FormFieldsBinding.sViewsWithIds.put(R.id.otpVerifyTv, 3);
        FormFieldsBinding.sViewsWithIds.put(R.id.modifyTv, 4);
        FormFieldsBinding.sViewsWithIds.put(R.id.mobileRL, 5);
        FormFieldsBinding.sViewsWithIds.put(R.id.otpField1, 6);
        FormFieldsBinding.sViewsWithIds.put(R.id.otpField2, 7);
        FormFieldsBinding.sViewsWithIds.put(R.id.otpField3, 8);
        FormFieldsBinding.sViewsWithIds.put(R.id.otpField4, 9);
        FormFieldsBinding.sViewsWithIds.put(R.id.otpField5, 10);
        FormFieldsBinding.sViewsWithIds.put(R.id.otpField6, 11);
        FormFieldsBinding.sViewsWithIds.put(R.id.otpMessageLL, 12);
        FormFieldsBinding.sViewsWithIds.put(R.id.otpMessageTv, 14);
        FormFieldsBinding.sViewsWithIds.put(R.id.sendAgainTv, 15);
        FormFieldsBinding.sViewsWithIds.put(R.id.timerTV, 16);
        FormFieldsBinding.sViewsWithIds.put(R.id.verfiyOtpRl, 17);
        FormFieldsBinding.sViewsWithIds.put(R.id.requestOtpButton, 18);
    }
}
