/*
 * Keeps one final WebView for subclasses and gives BindingBase 0 as the local field count, along
 * with the root and the component.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class WebBindingBase extends BindingBase {

  public final WebView webView;

  public WebBindingBase(final BindingComponent _bindingComponent, final View _root, final WebView webView) {
    super(0, _root, _bindingComponent);
    this.webView = webView;
  }
}
