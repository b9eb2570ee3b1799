/*
 * Holds the widgets for two card layouts picked by the view type passed in: type 1 reads the same
 * ids into the same roles as PhotoCardHolder, keeping its caption in menuView, while every other
 * type reads a different set. A field can thus point at a different widget per type, so binding
 * code must check viewType before using one.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MultiLayoutHolder extends RecyclerView.ViewHolder {
    public final int viewType;
    public final FeedAdapter owner;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView imageView;
    public final ImageView iconView;
    public final RelativeLayout containerView;
    public final ImageView badgeView;
    public final RelativeLayout footerContainer;
    /**
     * Typed as View because it holds an ImageView for types other than 1 and a TextView for type
     * 1.
     */
    public final View menuView;
    public final TextView timeView;

    public MultiLayoutHolder(FeedAdapter feedAdapter, View view, int i) {
        super(view);
        this.viewType = i;
        // In this branch the ids shift roles: subtitleView reads type 1's title id, badgeView type
        // 1's icon id, menuView type 1's badge id and timeView type 1's menu id.
        if (i != 1) {
            this.owner = feedAdapter;
            this.titleView = (TextView) view.findViewById(2131428228);
            this.subtitleView = (TextView) view.findViewById(2131428867);
            this.imageView = (ImageView) view.findViewById(2131428102);
            this.iconView = (ImageView) view.findViewById(2131428226);
            this.containerView = (RelativeLayout) view.findViewById(2131428150);
            this.badgeView = (ImageView) view.findViewById(2131428528);
            this.footerContainer = (RelativeLayout) view.findViewById(2131428563);
            this.menuView = (ImageView) view.findViewById(2131428562);
            this.timeView = (TextView) view.findViewById(2131428565);
            return;
        }
        this.owner = feedAdapter;
        this.titleView = (TextView) view.findViewById(2131428867);
        this.subtitleView = (TextView) view.findViewById(2131428552);
        this.timeView = (TextView) view.findViewById(2131428856);
        this.imageView = (ImageView) view.findViewById(2131428102);
        this.containerView = (RelativeLayout) view.findViewById(2131428150);
        this.iconView = (ImageView) view.findViewById(2131428528);
        this.badgeView = (ImageView) view.findViewById(2131428562);
        this.footerContainer = (RelativeLayout) view.findViewById(2131428563);
        this.menuView = (TextView) view.findViewById(2131428565);
    }
}
