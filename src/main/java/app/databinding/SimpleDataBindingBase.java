/*
 * Abstract pass-through that hands its three constructor arguments unchanged to BindingBase.
 */
package app.databinding;

import android.view.View;

import binding.BindingBase;

public abstract class SimpleDataBindingBase extends BindingBase {
    public SimpleDataBindingBase(int i, View view, Object obj) {
        super(i, view, obj);
    }
}
