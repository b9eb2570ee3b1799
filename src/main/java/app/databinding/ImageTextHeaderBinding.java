/*
 * Abstract base that keeps four views of an image-and-title header as final public fields. It
 * passes the root view and binding component to BindingBase with 0 as the first argument.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.BindingBase;
import binding.BindingComponent;

abstract public class ImageTextHeaderBinding extends BindingBase {
    final public ImageView imageView;
    final public RelativeLayout containerLayout;
    final public FrameLayout frameLayout;
    final public TextView titleText;

    /**
     * Parameter order differs from field order: the FrameLayout comes right after the view and
     * before the ImageView, so callers must pass views in this order.
     */
    public ImageTextHeaderBinding(View view, FrameLayout frameLayout, ImageView imageView, RelativeLayout containerLayout, TextView titleText, BindingComponent bindingComponent) {
        super(0, view, bindingComponent);
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.frameLayout = frameLayout;
        this.titleText = titleText;
    }
}
