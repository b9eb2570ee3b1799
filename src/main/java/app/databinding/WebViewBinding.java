/*
 * Abstract binding that keeps one web view, passing 0 with the view and component up to
 * BindingBase.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class WebViewBinding extends BindingBase {
    public final WebView webView;

    public WebViewBinding(BindingComponent dataBindingComponent, View view, WebView webView) {
        super(0, view, dataBindingComponent);
        this.webView = webView;
    }
}
