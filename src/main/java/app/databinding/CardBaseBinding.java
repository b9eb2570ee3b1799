/*
 * Abstract holder for five card views that are set once by the constructor and final afterwards;
 * the second parameter, although named textView2, is the FrameLayout stored as container, and the
 * four TextViews go to title, subtitle, caption and footer in that order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class CardBaseBinding extends binding.BindingBase {
    public final FrameLayout container;
    public final TextView caption;
    public final TextView footer;
    public final TextView subtitle;
    public final TextView title;

    public CardBaseBinding(binding.BindingComponent bindingComponent, View view, TextView textView, FrameLayout textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(0, view, bindingComponent);
        this.title = textView;
        this.container = textView2;
        this.subtitle = textView3;
        this.caption = textView4;
        this.footer = textView5;
    }
}
