/*
 * Keeps the CategoryAdapter that created it plus a ConstraintLayout and a title TextView, each
 * found once by resource id in the item view, so binding reuses them without searching the view
 * tree again.
 */
package app.home3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstrainedViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final CategoryAdapter callbacks;
    public final ConstraintLayout layout;
    public final TextView titleView;

    public ConstrainedViewHolder(CategoryAdapter categoryAdapter, View view) {
        super(view);
        this.callbacks = categoryAdapter;
        this.layout = (ConstraintLayout) view.findViewById(2131428784);
        this.titleView = (TextView) view.findViewById(2131428867);
    }
}
