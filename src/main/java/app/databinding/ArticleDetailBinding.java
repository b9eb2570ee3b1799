/*
 * Abstract holder for a list view, a nested header binding and a scroll container, all handed in
 * ready-made by a subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class ArticleDetailBinding extends BindingBase {

    public final RecyclerView recyclerView;

    public final ArticleHeaderBinding2 header;

    public final NestedScrollView scrollView;
    public ArticleDetailBinding(BindingComponent bindingComponent, View root, RecyclerView recyclerView, ArticleHeaderBinding2 header, NestedScrollView scrollView) {
        // Passes 1 to the base constructor, where the bases here that hold only plain views pass
        // 0.
        super(1, root, bindingComponent);
        this.recyclerView=recyclerView;

        this.header=header;

        this.scrollView=scrollView;

    }
}
