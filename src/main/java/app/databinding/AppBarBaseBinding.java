/*
 * Holds the views of one inflated layout as final fields, set once by the constructor from
 * arguments a concrete subclass supplies; the root and binding component go to BindingBase.
 * BookmarkBinding holds most of the same names and adds a shimmer binding and a pagination image.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;
import binding.BindingComponent;

/**
 * Views of the activity_book_mark layout, in the order the subclasses pass them.
 */
public abstract class AppBarBaseBinding extends BindingBase {
    public final FrameLayout adView;
    public final RelativeLayout adsLayout;
    public final ImageView backButton;
    public final RecyclerView bookmarkRecyclerview;
    public final TextView clearALL;
    public final RelativeLayout contentRl;
    public final TextView deleteAllsw;
    public final RelativeLayout emptyLL;
    public final RelativeLayout rootLayout;
    public final TextView text1;
    public final TextView text2;
    public final TextView title;

    public AppBarBaseBinding(BindingComponent bindingComponent, View root, FrameLayout adView, RelativeLayout adsLayout, ImageView backButton, RecyclerView bookmarkRecyclerview, TextView clearALL, RelativeLayout contentRl, TextView deleteAllsw, RelativeLayout emptyLL, RelativeLayout rootLayout, TextView text1, TextView text2, TextView title) {
        // The first argument is 0 here, as in the other bindings with no included binding field;
        // BookmarkBinding, which has one, passes 1.
        super(0, root, bindingComponent);
        // Arguments are positional and five are TextViews, so two of them passed in swapped order
        // still compile and land in each other's fields.
        this.adView = adView;
        this.adsLayout = adsLayout;
        this.backButton = backButton;
        this.bookmarkRecyclerview = bookmarkRecyclerview;
        this.clearALL = clearALL;
        this.contentRl = contentRl;
        this.deleteAllsw = deleteAllsw;
        this.emptyLL = emptyLL;
        this.rootLayout = rootLayout;
        this.text1 = text1;
        this.text2 = text2;
        this.title = title;
    }
}
