/*
 * Abstract pass-through that forwards all three constructor arguments unchanged to BindingBase.
 */
package app.databinding;

import android.view.View;

import binding.BindingBase;

public abstract class DataBindingBase extends BindingBase {
    public DataBindingBase(int i, View view, Object obj) {
        super(i, view, obj);
    }
}
