package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class BaseImageTextBinding extends d0.f_2 {

  public final ImageView iconView;

  public final TextView textView;

  public BaseImageTextBinding(
      d0.b_2 bindingComponent,
      View root,
      ImageView iconView,
      TextView textView
  ) {
    super(0, root, bindingComponent);
    this.iconView = iconView;
    this.textView = textView;
  }
}
