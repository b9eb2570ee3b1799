/*
 * Base binding for layouts with a web view: the constructor keeps the WebView and a RelativeLayout
 * container as final public fields and passes the root view and component to BindingBase with 0
 * first.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class WebContentBinding2 extends BindingBase {

    public final WebView webView;
    public final RelativeLayout container;

    public WebContentBinding2(final BindingComponent bindingComponent, final View view, final WebView webView,
                              final RelativeLayout container) {
        super(0, view, bindingComponent);
        this.webView = webView;
        this.container = container;
    }

}
