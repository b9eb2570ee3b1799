/*
 * Caches eight child views of a media row, each found once by resource id, plus the
 * MixedItemAdapter that created it, so binding can set text and images without searching the view
 * tree. Every lookup is cast to its field's type: a missing id leaves that field null, while an id
 * bound to a view of another type throws ClassCastException during construction.
 */
package app.home3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapters.MixedItemAdapter;

public final class MediaItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final MixedItemAdapter callbacks;
    public final RelativeLayout containerLayout;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView durationView;
    public final ImageView thumbnailView;
    public final TextView timeView;
    public final ImageView badgeView;

    public MediaItemViewHolder(MixedItemAdapter mixedItemAdapter, View view) {
        super(view);
        this.callbacks = mixedItemAdapter;
        // The title and thumbnail ids match those of ThumbnailViewHolder.
        this.titleView = (TextView) view.findViewById(2131428867);
        this.thumbnailView = (ImageView) view.findViewById(2131428102);
        this.iconView = (ImageView) view.findViewById(2131428528);
        this.subtitleView = (TextView) view.findViewById(2131428552);
        this.durationView = (TextView) view.findViewById(2131428856);
        this.containerLayout = (RelativeLayout) view.findViewById(2131428563);
        this.badgeView = (ImageView) view.findViewById(2131428562);
        this.timeView = (TextView) view.findViewById(2131428565);
    }
}
