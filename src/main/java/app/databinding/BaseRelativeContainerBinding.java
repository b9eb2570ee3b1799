package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Base holding one RelativeLayout as containerLayout, set once at construction.
 */
public abstract class BaseRelativeContainerBinding extends d0.f_2 {

  public final RelativeLayout containerLayout;

  public BaseRelativeContainerBinding(
      d0.b_2 bindingComponent,
      View root,
      RelativeLayout containerLayout
  ) {
    super(0, root, bindingComponent);
    this.containerLayout = containerLayout;
  }
}
