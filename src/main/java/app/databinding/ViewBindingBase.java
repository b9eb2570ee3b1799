/*
 * Passes the field count, root and component straight to BindingBase and adds no fields or
 * behavior of its own.
 */
package app.databinding;

import android.view.View;

import binding.BindingBase;

public abstract class ViewBindingBase extends BindingBase {

  public ViewBindingBase(final int localFieldCount, final View _root,
      final Object _bindingComponent) {
    super(localFieldCount, _root, _bindingComponent);
  }
}
