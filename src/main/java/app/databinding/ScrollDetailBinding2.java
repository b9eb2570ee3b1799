/*
 * Abstract base that stores the included header binding, a recycler view and a nested scroll view
 * in final fields, and gives the binding base a count of 1 with the root view and the component.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class ScrollDetailBinding2 extends BindingBase {
   public final ArticleWebBinding3 headerBinding;
   public final RecyclerView recyclerView;
   public final NestedScrollView scrollView;

   public ScrollDetailBinding2(BindingComponent component, View view, ArticleWebBinding3 headerBinding, RecyclerView recyclerView, NestedScrollView scrollView) {
      super(1, view, component);
      this.headerBinding = headerBinding;
      this.recyclerView = recyclerView;
      this.scrollView = scrollView;
   }
}
