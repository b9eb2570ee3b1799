/*
 * Abstract binding base that keeps one RelativeLayout, containerLayout, beside the root and
 * forwards root and component to BindingBase with 0 first.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

public abstract class BaseRelativeContainerBinding extends binding.BindingBase {

  public final RelativeLayout containerLayout;

  public BaseRelativeContainerBinding(
      binding.BindingComponent bindingComponent,
      View root,
      RelativeLayout containerLayout
  ) {
    super(0, root, bindingComponent);
    this.containerLayout = containerLayout;
  }
}
