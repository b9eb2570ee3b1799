package app.databinding;

import android.view.View;

public abstract class BaseSimpleBinding extends d0.f_2 {

  public BaseSimpleBinding(int localFieldCount, View root, Object bindingComponent) {
    super(localFieldCount, root, bindingComponent);
  }
}
