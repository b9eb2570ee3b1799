/*
 * Final view fields set once by the constructor from what a concrete subclass passes; BindingBase
 * receives the root and binding component. VideoHeaderItemBinding has the same fields except
 * headLine and topImageView, and takes rootLayout last where this takes it first.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import binding.BindingBase;
import binding.BindingComponent;

/**
 * Views of the detail_article_header_item_main layout.
 */
public abstract class ArticleHeaderBinding2 extends BindingBase {
    public final RelativeLayout rootLayout;
    public final WebView description;
    public final TextView editedBy;
    public final TextView headLine;
    public final CircleImageView imageViewCircle;
    public final ImageView imageViewNormal;
    public final TextView timeTv;
    public final TextView titleTv;
    public final ImageView topImageView;
    public final TextView tvTitle;

    public ArticleHeaderBinding2(BindingComponent bindingComponent, View root, RelativeLayout rootLayout, WebView description, TextView editedBy, TextView headLine, CircleImageView imageViewCircle, ImageView imageViewNormal, TextView timeTv, TextView titleTv, ImageView topImageView, TextView tvTitle) {
        // Passes 0 as the first argument, like the other bindings here that hold no included
        // binding.
        super(0, root, bindingComponent);
        // Four TextViews and two ImageViews sit among the positional parameters, so a swap between
        // two of the same type compiles and binds the wrong view.
        this.rootLayout = rootLayout;
        this.description = description;
        this.editedBy = editedBy;
        this.headLine = headLine;
        this.imageViewCircle = imageViewCircle;
        this.imageViewNormal = imageViewNormal;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
        this.topImageView = topImageView;
        this.tvTitle = tvTitle;
    }
}
