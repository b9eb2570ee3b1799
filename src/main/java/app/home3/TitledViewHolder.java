/*
 * Keeps the owning HomeMultiAdapter and a title TextView found by resource id. It looks up the
 * same layout and title ids as ConstrainedViewHolder but is tied to HomeMultiAdapter, not
 * CategoryAdapter, and stores only the title.
 */
package app.home3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.home.adapter.HomeMultiAdapter;

public final class TitledViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final HomeMultiAdapter callbacks;
    public final TextView titleView;

    public TitledViewHolder(HomeMultiAdapter homeMultiAdapter, View view) {
        super(view);
        this.callbacks = homeMultiAdapter;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(2131428784);
        TextView textView = (TextView) view.findViewById(2131428867);
        this.titleView = textView;
    }
}
