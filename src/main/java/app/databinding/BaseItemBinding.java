/*
 * Gives item bindings a common base that forwards its arguments unchanged to BindingBase.
 */
package app.databinding;

import android.view.View;

import binding.BindingBase;

public abstract class BaseItemBinding extends BindingBase {
    public BaseItemBinding(int fieldId, View view, Object component) {
        super(fieldId, view, component);
    }
}
