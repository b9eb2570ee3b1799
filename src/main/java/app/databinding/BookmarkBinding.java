/*
 * Final view fields set once by the constructor from what a concrete subclass passes, with
 * shimmerBinding holding an included layout's binding rather than a view. AppBarBaseBinding shares
 * most names but has contentRl and bookmarkRecyclerview where this has containerLayout and
 * recyclerView, and lacks paginationImg and shimmerBinding.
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
 * Views of the activity_book_mark_from_server layout and the binding of its included
 * item_home_shimmer layout.
 */
public abstract class BookmarkBinding extends BindingBase {
    public final FrameLayout adView;
    public final RelativeLayout adsLayout;
    public final ImageView backButton;
    public final TextView clearALL;
    public final RelativeLayout containerLayout;
    public final TextView deleteAllsw;
    public final RelativeLayout emptyLL;
    public final ImageView paginationImg;
    public final RecyclerView recyclerView;
    public final BaseShimmerBinding shimmerBinding;
    public final TextView text1;
    public final TextView text2;
    public final TextView title;

    public BookmarkBinding(BindingComponent bindingComponent, View root, FrameLayout adView, RelativeLayout adsLayout, ImageView backButton, TextView clearALL, RelativeLayout containerLayout, TextView deleteAllsw, RelativeLayout emptyLL, ImageView paginationImg, RecyclerView recyclerView, BaseShimmerBinding shimmerBinding, TextView text1, TextView text2, TextView title) {
        // Passes 1 as the first argument, as BannerItemBinding and CitizenConnectBinding do; each
        // of the three holds an included binding, while the bindings without one pass 0.
        super(1, root, bindingComponent);
        // Five TextViews sit among the positional parameters, so swapping two of them in a
        // subclass call still compiles.
        this.adView = adView;
        this.adsLayout = adsLayout;
        this.backButton = backButton;
        this.clearALL = clearALL;
        this.containerLayout = containerLayout;
        this.deleteAllsw = deleteAllsw;
        this.emptyLL = emptyLL;
        this.paginationImg = paginationImg;
        this.recyclerView = recyclerView;
        this.shimmerBinding = shimmerBinding;
        this.text1 = text1;
        this.text2 = text2;
        this.title = title;
    }
}
