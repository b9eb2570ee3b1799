/*
 * Abstract binding base that passes its three constructor arguments to BindingBase unchanged.
 */
package app.databinding;

import android.view.View;

public abstract class BaseSimpleBinding extends binding.BindingBase {

  public BaseSimpleBinding(int localFieldCount, View root, Object bindingComponent) {
    super(localFieldCount, root, bindingComponent);
  }
}
