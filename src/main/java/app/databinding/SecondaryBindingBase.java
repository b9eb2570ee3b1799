/*
 * Adds nothing to BindingBase; the constructor only forwards its three arguments.
 */
package app.databinding;

import android.view.View;

import binding.BindingBase;

public abstract class SecondaryBindingBase extends BindingBase {
    public SecondaryBindingBase(int i, View view, Object obj) {
        super(i, view, obj);
    }
}
