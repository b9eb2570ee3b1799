/*
 * Keeps the image, title, toolbar and web views that a subclass pulls from its mapped array, as
 * final fields set once in the constructor. BindingBase gets 0 as the local field count.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class ToolbarWebBindingBase extends BindingBase {

  public final ImageView imageView;

  public final TextView titleView;

  public final Toolbar toolbar;

  public final WebView webView;

  public ToolbarWebBindingBase(final BindingComponent _bindingComponent, final View _root,
      final ImageView imageView, final TextView titleView, final Toolbar toolbar,
      final WebView webView) {
    super(0, _root, _bindingComponent);
    this.imageView = imageView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
