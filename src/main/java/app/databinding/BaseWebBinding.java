/*
 * Abstract binding for a web screen that holds an icon, a progress bar, two text views, a toolbar
 * and a WebView as final fields set once by the constructor, with BindingBase given 0 and the root
 * view.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class BaseWebBinding extends BindingBase {
    public final ImageView mIcon;
    public final ProgressBar mProgress;
    public final TextView mText;
    public final TextView mTitle;
    public final Toolbar mToolbar;
    public final WebView mWebView;

    /**
     * Both TextView parameters share a type, so only their order decides the field: the first
     * fills mText and the second fills mTitle.
     */
    public BaseWebBinding(BindingComponent bindingComponent, View view, ImageView imageView, TextView textView, ProgressBar progressBar, TextView textView2, Toolbar toolbar, WebView webView) {
        super(0, view, bindingComponent);
        this.mIcon = imageView;
        this.mText = textView;
        this.mProgress = progressBar;
        this.mTitle = textView2;
        this.mToolbar = toolbar;
        this.mWebView = webView;
    }
}
