/*
 * Final view fields set once by the constructor from what a concrete subclass passes; BindingBase
 * receives the root and binding component. ArticleHeaderBinding2 has these fields plus headLine
 * and topImageView, and takes rootLayout first where this takes it last.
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
 * Views of the detail_video_header_item_main layout.
 */
public abstract class VideoHeaderItemBinding extends BindingBase {
    public final WebView description;
    public final TextView editedBy;
    public final CircleImageView imageViewCircle;
    public final ImageView imageViewNormal;
    public final TextView timeTv;
    public final TextView titleTv;
    public final TextView tvTitle;
    public final RelativeLayout rootLayout;

    public VideoHeaderItemBinding(BindingComponent bindingComponent, View root, WebView description, TextView editedBy, CircleImageView imageViewCircle, ImageView imageViewNormal, TextView timeTv, TextView titleTv, TextView tvTitle, RelativeLayout rootLayout) {
        // Passes 0 as the first argument, like the other bindings without an included binding
        // field.
        super(0, root, bindingComponent);
        this.description = description;
        this.editedBy = editedBy;
        this.imageViewCircle = imageViewCircle;
        // timeTv, titleTv and tvTitle are TextViews like editedBy, so a swapped pair among the
        // four compiles unnoticed.
        this.imageViewNormal = imageViewNormal;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
        this.tvTitle = tvTitle;
        this.rootLayout = rootLayout;
    }
}
