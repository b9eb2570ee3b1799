/*
 * Holds a FrameLayout and a RelativeLayout container as final fields that subclasses fill from
 * their mapped arrays. It always gives BindingBase 0 as the local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class FrameRelativeBindingBase extends BindingBase {

  public final FrameLayout frameLayout;

  public final RelativeLayout container;

  public FrameRelativeBindingBase(final BindingComponent _bindingComponent, final View _root,
      final FrameLayout frameLayout, final RelativeLayout container) {
    super(0, _root, _bindingComponent);
    this.frameLayout = frameLayout;
    this.container = container;
  }
}
