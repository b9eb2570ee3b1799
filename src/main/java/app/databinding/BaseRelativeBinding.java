/*
 * Abstract binding base that keeps one RelativeLayout child beside the root; SearchFragmentBinding
 * passes slot 1 here and clears that view's tag.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

public abstract class BaseRelativeBinding extends binding.BindingBase {

  public final RelativeLayout relativeLayout;

  public BaseRelativeBinding(
      binding.BindingComponent bindingComponent,
      View root,
      RelativeLayout relativeLayout
  ) {
    super(0, root, bindingComponent);
    this.relativeLayout = relativeLayout;
  }
}
