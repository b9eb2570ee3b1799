/*
 * Abstract base that forwards the binding count, root view and bindings object unchanged to
 * BindingBase.
 */
package app.databinding;

import android.view.View;

import binding.BindingBase;

/**
 * Base frame binding
 */
public abstract class BaseFrameBinding extends BindingBase {
  public BaseFrameBinding(int bindingCount, View root, Object bindings) {
    super(bindingCount, root, bindings);
  }
}
