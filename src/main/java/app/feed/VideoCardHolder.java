/*
 * Holds the adapter and widgets of a video card, found once by id; it shares PhotoCardHolder's ids
 * but adds a divider and has no containerView.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class VideoCardHolder extends RecyclerView.ViewHolder {
    public final FeedAdapter owner;
    public final View divider;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView timeView;
    public final ImageView imageView;
    public final ImageView iconView;
    public final RelativeLayout footerContainer;
    public final ImageView badgeView;
    public final TextView captionView;

    public VideoCardHolder(FeedAdapter feedAdapter, View view) {
        super(view);
        this.owner = feedAdapter;
        // Kept as a plain View, so any widget type under that id is accepted.
        this.divider = view.findViewById(2131428970);
        this.titleView = (TextView) view.findViewById(2131428867);
        this.subtitleView = (TextView) view.findViewById(2131428552);
        this.timeView = (TextView) view.findViewById(2131428856);
        this.imageView = (ImageView) view.findViewById(2131428102);
        this.iconView = (ImageView) view.findViewById(2131428528);
        this.badgeView = (ImageView) view.findViewById(2131428562);
        this.footerContainer = (RelativeLayout) view.findViewById(2131428563);
        this.captionView = (TextView) view.findViewById(2131428565);
    }
}
