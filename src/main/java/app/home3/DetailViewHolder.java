/*
 * Keeps the owning HomeMultiAdapter, a title TextView and one more child view, each looked up once
 * by resource id; rootView holds a child found by its own id, not the item view passed to the
 * constructor, and a missing id leaves that field null.
 */
package app.home3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.home.adapter.HomeMultiAdapter;

public final class DetailViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final HomeMultiAdapter callbacks;
    public final TextView titleView;
    public final View rootView;

    public DetailViewHolder(HomeMultiAdapter homeMultiAdapter, View view) {
        super(view);
        this.callbacks = homeMultiAdapter;
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(2131428150);
        TextView textView = (TextView) view.findViewById(2131428867);
        this.titleView = textView;
        View findViewById = view.findViewById(2131428967);
        this.rootView = findViewById;
    }
}
