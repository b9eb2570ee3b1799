package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Base holding one RelativeLayout, set once at construction.
 */
public abstract class BaseRelativeBinding extends d0.f_2 {

  public final RelativeLayout relativeLayout;

  public BaseRelativeBinding(
      d0.b_2 bindingComponent,
      View root,
      RelativeLayout relativeLayout
  ) {
    super(0, root, bindingComponent);
    this.relativeLayout = relativeLayout;
  }
}
