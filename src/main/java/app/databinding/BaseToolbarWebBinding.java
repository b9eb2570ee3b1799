/*
 * Holds final references to a toolbar screen with a web view: a back image, two text views, a
 * loading indicator and the root layout, all passed in by a subclass and stored as given.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class BaseToolbarWebBinding extends BindingBase {
    public final ImageView backImage;
    public final ProgressBar loadingIndicator;
    public final RelativeLayout rootLayout;
    public final TextView subtitleView;
    public final TextView titleView;
    public final Toolbar toolbar;
    public final WebView webView;

    /**
     * Parameter names differ from field names, and the body pairs them: _spinnerButton becomes
     * loadingIndicator and _fullLayout becomes rootLayout. Callers must follow this order.
     */
    public BaseToolbarWebBinding(BindingComponent _component, View _root, ImageView _imageView3, TextView _textView6, ProgressBar _spinnerButton, RelativeLayout _fullLayout, TextView _textView7, Toolbar _toolbar2, WebView _webView) {
        super(0, _root, _component);
        this.backImage = _imageView3;
        this.titleView = _textView6;
        this.loadingIndicator = _spinnerButton;
        this.rootLayout = _fullLayout;
        this.subtitleView = _textView7;
        this.toolbar = _toolbar2;
        this.webView = _webView;
    }
}
