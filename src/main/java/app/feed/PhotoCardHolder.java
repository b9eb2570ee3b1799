/*
 * Holds the adapter and nine widgets of a photo card, each found once by id; the mapping equals
 * MultiLayoutHolder's type 1, whose menuView matches captionView here. A cast fails at
 * construction if an id's widget type differs, and an id absent from the layout leaves its field
 * null.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PhotoCardHolder extends RecyclerView.ViewHolder {
    public final FeedAdapter owner;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView timeView;
    public final ImageView imageView;
    public final RelativeLayout containerView;
    public final ImageView iconView;
    public final RelativeLayout footerContainer;
    public final ImageView badgeView;
    public final TextView captionView;

    public PhotoCardHolder(FeedAdapter feedAdapter, View view) {
        super(view);
        this.owner = feedAdapter;
        this.titleView = (TextView) view.findViewById(2131428867);
        this.subtitleView = (TextView) view.findViewById(2131428552);
        this.timeView = (TextView) view.findViewById(2131428856);
        this.imageView = (ImageView) view.findViewById(2131428102);
        this.containerView = (RelativeLayout) view.findViewById(2131428150);
        this.iconView = (ImageView) view.findViewById(2131428528);
        this.badgeView = (ImageView) view.findViewById(2131428562);
        this.footerContainer = (RelativeLayout) view.findViewById(2131428563);
        this.captionView = (TextView) view.findViewById(2131428565);
    }
}
