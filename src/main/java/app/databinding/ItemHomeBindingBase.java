/*
 * Holds the five views that callers can reach, each assigned once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class ItemHomeBindingBase extends BindingBase {
    public final FrameLayout leftFrame;
    public final TextView labelView;
    public final RelativeLayout infoLayout;
    public final FrameLayout rightFrame;
    public final RelativeLayout footerLayout;

    /**
     * The frames come first, then infoLayout, labelView and footerLayout. The constructor passes 0
     * as the first argument to BindingBase.
     */
    public ItemHomeBindingBase(BindingComponent bindingComponent, View view, FrameLayout leftFrame, FrameLayout rightFrame, RelativeLayout infoLayout, TextView labelView, RelativeLayout footerLayout) {
        super(0, view, bindingComponent);
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.infoLayout = infoLayout;
        this.labelView = labelView;
        this.footerLayout = footerLayout;
    }
}
