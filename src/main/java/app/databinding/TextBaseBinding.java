/*
 * Abstract base that passes its int, view and untyped object straight to BindingBase.
 */
package app.databinding;

import android.view.View;

import binding.BindingBase;

public abstract class TextBaseBinding extends BindingBase {
    public TextBaseBinding(int n, View view, Object o) {
        super(n, view, o);
    }
}
