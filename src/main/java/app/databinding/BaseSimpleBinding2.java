/*
 * Abstract base that hands its count, root and bindings straight to BindingBase.
 */
package app.databinding;

import android.view.View;

import binding.BindingBase;

public abstract class BaseSimpleBinding2 extends BindingBase {
  public BaseSimpleBinding2(int bindingCount, View root, Object bindings) {
    super(bindingCount, root, bindings);
  }
}
