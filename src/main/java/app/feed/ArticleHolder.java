/*
 * Holds ten widgets of an article row, each found once by id in the constructor; unlike the album,
 * link, photo and video holders it keeps no adapter reference. Its badge, footer and caption ids
 * match those PhotoCardHolder and VideoCardHolder use, and its subtitleView reads the id those
 * holders store as timeView.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ArticleHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView categoryView;
    public final TextView captionView2;
    public final TextView sourceView;
    public final ImageView thumbnailView;
    public final ImageView playIcon;
    public final RelativeLayout footerContainer;
    public final ImageView badgeView;
    public final TextView captionView;

    public ArticleHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(2131428867);
        this.subtitleView = (TextView) view.findViewById(2131428856);
        this.categoryView = (TextView) view.findViewById(2131427775);
        // captionView2 and captionView come from two distinct ids, so a layout can carry both.
        this.captionView2 = (TextView) view.findViewById(2131427444);
        this.sourceView = (TextView) view.findViewById(2131427562);
        this.thumbnailView = (ImageView) view.findViewById(2131428102);
        this.playIcon = (ImageView) view.findViewById(2131428550);
        this.badgeView = (ImageView) view.findViewById(2131428562);
        this.footerContainer = (RelativeLayout) view.findViewById(2131428563);
        this.captionView = (TextView) view.findViewById(2131428565);
    }
}
