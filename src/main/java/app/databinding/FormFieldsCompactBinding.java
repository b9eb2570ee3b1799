package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import app.R;
import binding.BindingBase;

/**
 * Compact form binding with the same 18 ids, slots and FrameLayout root as the other form
 * bindings.
 */
public final class FormFieldsCompactBinding extends FormBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final FrameLayout rootLayout;

    public FormFieldsCompactBinding(View view) {
        // 19 slots: the root at 0 and ids at 1 to 18. Adding an id needs both a new slot number
        // and a larger count.
        Object[] mapBindings = BindingBase.mapBindings(view, 19, null, sViewsWithIds);
        // Slots are cast by number, not by argument order. For example, bind_title is slot 2 and
        // must be a TextView, or the cast fails.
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
        // Clears the mapping tag on the root before setRootTag links the view to this binding.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(view);
        // Binds once so the views are filled before the constructor returns.
        this.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings stays false after this until requestRebind runs.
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
    public final void requestRebind() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.executePendingBindings();
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.bind_icon, 1);
        FormFieldsCompactBinding.sViewsWithIds.put(R.id.bind_title, 2);
        FormFieldsCompactBinding.sViewsWithIds.put(R.id.bind_label, 3);
        FormFieldsCompactBinding.sViewsWithIds.put(R.id.bind_description, 4);
        FormFieldsCompactBinding.sViewsWithIds.put(R.id.bind_value, 5);
        FormFieldsCompactBinding.sViewsWithIds.put(R.id.bind_value1, 6);
        FormFieldsCompactBinding.sViewsWithIds.put(R.id.bind_value2, 7);
        FormFieldsCompactBinding.sViewsWithIds.put(R.id.bind_value3, 8);
        FormFieldsCompactBinding.sViewsWithIds.put(R.id.bind_value4, 9);
        FormFieldsCompactBinding.sViewsWithIds.put(R.id.bind_value5, 10);
        FormFieldsCompactBinding.sViewsWithIds.put(R.id.bind_value6, 11);
        FormFieldsCompactBinding.sViewsWithIds.put(R.id.bind_header, 12);
        FormFieldsCompactBinding.sViewsWithIds.put(R.id.bind_content, 13);
        FormFieldsCompactBinding.sViewsWithIds.put(R.id.bind_female, 14);
        FormFieldsCompactBinding.sViewsWithIds.put(R.id.bind_male, 15);
        FormFieldsCompactBinding.sViewsWithIds.put(R.id.bind_footer, 16);
        FormFieldsCompactBinding.sViewsWithIds.put(R.id.bind_text, 17);
        FormFieldsCompactBinding.sViewsWithIds.put(R.id.bind_action, 18);
    }
}
