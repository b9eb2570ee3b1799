/*
 * Abstract binding base that keeps an icon ImageView and a TextView next to the root view; a
 * subclass constructor resolves both views and passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class BaseImageTextBinding extends binding.BindingBase {

  public final ImageView iconView;

  public final TextView textView;

  public BaseImageTextBinding(
      binding.BindingComponent bindingComponent,
      View root,
      ImageView iconView,
      TextView textView
  ) {
    super(0, root, bindingComponent);
    this.iconView = iconView;
    this.textView = textView;
  }
}
