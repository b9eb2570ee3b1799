/*
 * Final view fields set once by the constructor from what a concrete subclass passes, plus
 * premiumIcon, which holds an included layout's binding object rather than a view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.BindingBase;
import binding.BindingComponent;

/**
 * Views of the item_bookmark layout and the binding of its included premium_icon_layout.
 */
public abstract class BannerItemBinding extends BindingBase {
    public final ImageView deleteArticle;
    public final ImageView imageView;
    public final RelativeLayout rootLayout;
    public final ImageView playicon;
    public final RelativeLayout contentLayout;
    public final IconLabelBinding premiumIcon;
    public final TextView titleTv;
    public final View viewLine2;

    public BannerItemBinding(BindingComponent bindingComponent, View root, ImageView deleteArticle, ImageView imageView, RelativeLayout rootLayout, ImageView playicon, RelativeLayout contentLayout, IconLabelBinding premiumIcon, TextView titleTv, View viewLine2) {
        // Passes 1 as the first argument; BookmarkBinding and CitizenConnectBinding, which also
        // hold an included binding, do the same, while the bindings without one pass 0.
        super(1, root, bindingComponent);
        this.deleteArticle = deleteArticle;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.playicon = playicon;
        this.contentLayout = contentLayout;
        this.premiumIcon = premiumIcon;
        this.titleTv = titleTv;
        this.viewLine2 = viewLine2;
    }
}
