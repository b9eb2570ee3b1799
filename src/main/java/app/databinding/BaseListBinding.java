/*
 * Abstract binding base that keeps seven child views of a list-style layout: five TextViews, a
 * FrameLayout container and a RecyclerView. A subclass resolves them from its inflated layout and
 * passes them to the constructor with the root view. The constructor only assigns the final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListBinding extends binding.BindingBase {

  public final TextView actionView;

  public final TextView descriptionView;

  public final FrameLayout container;

  public final TextView footerView;

  public final TextView subtitleView;

  public final RecyclerView listView;

  public final TextView titleView;

  public BaseListBinding(
      binding.BindingComponent bindingComponent,
      View root,
      TextView actionView,
      TextView descriptionView,
      FrameLayout container,
      TextView footerView,
      TextView subtitleView,
      RecyclerView listView,
      TextView titleView
  ) {
    // Passes 0 as the first BindingBase argument; subclasses cannot choose another value.
    super(0, root, bindingComponent);
    this.actionView = actionView;
    this.descriptionView = descriptionView;
    this.container = container;
    this.footerView = footerView;
    this.subtitleView = subtitleView;
    this.listView = listView;
    this.titleView = titleView;
  }
}
