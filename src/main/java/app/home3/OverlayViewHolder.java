/*
 * Holds the owning LiveTvAdapter plus a container layout, a title and a thumbnail found once by
 * resource id. Its title and thumbnail ids differ from those the other holders use, so its item
 * layout needs these particular ids for the fields to be non-null.
 */
package app.home3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class OverlayViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final LiveTvAdapter callbacks;
    public final RelativeLayout containerLayout;
    public final TextView titleView;
    public final ImageView thumbnailView;

    public OverlayViewHolder(LiveTvAdapter liveTvAdapter, View view) {
        super(view);
        this.callbacks = liveTvAdapter;
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(2131427667);
        this.containerLayout = relativeLayout;
        this.titleView = (TextView) view.findViewById(2131428861);
        this.thumbnailView = (ImageView) view.findViewById(2131428240);
    }
}
