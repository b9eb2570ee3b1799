/*
 * Abstract holder for the six views of the article web layout. Each subclass picks the views out
 * of its mapped slot array and passes them in, and the constructor stores them in public final
 * fields that stay fixed afterwards.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class ArticleWebBinding3 extends BindingBase {

    public final WebView webView;

    public final TextView titleText;

    public final RelativeLayout contentLayout;

    public final TextView dateText;

    public final TextView sourceText;

    public final TextView timeText;

    /**
     * The parameter order decides which slot feeds which field in every subclass call.
     */
    public ArticleWebBinding3(BindingComponent component, View view, WebView webView, TextView titleText, RelativeLayout contentLayout, TextView dateText, TextView sourceText, TextView timeText) {
        super(0, view, component);
        this.webView = webView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.dateText = dateText;
        this.sourceText = sourceText;
        this.timeText = timeText;
    }

}
