/*
 * Keeps the CategoryAdapter that created it plus a title TextView and a thumbnail ImageView looked
 * up once by id; both ids match MediaItemViewHolder's title and thumbnail lookups.
 */
package app.home3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ThumbnailViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final CategoryAdapter callbacks;
    public final TextView titleView;
    public final ImageView thumbnailView;

    public ThumbnailViewHolder(CategoryAdapter categoryAdapter, View view) {
        super(view);
        this.callbacks = categoryAdapter;
        this.titleView = (TextView) view.findViewById(2131428867);
        this.thumbnailView = (ImageView) view.findViewById(2131428102);
    }
}
