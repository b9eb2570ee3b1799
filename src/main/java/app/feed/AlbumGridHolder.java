/*
 * Caches the title, date, source and thumbnail widgets of an album grid cell, found once by
 * resource id, plus the MixedItemAdapter that made the holder. A cast fails at construction if the
 * layout gives an id another widget type; an absent id leaves its field null.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MixedItemAdapter;

public final class AlbumGridHolder extends RecyclerView.ViewHolder {
    public final MixedItemAdapter adapter;
    public final TextView titleView;
    public final TextView dateView;
    public final TextView sourceView;
    public final ImageView thumbnailView;

    public AlbumGridHolder(MixedItemAdapter mixedItemAdapter, View view) {
        super(view);
        this.adapter = mixedItemAdapter;
        this.titleView = (TextView) view.findViewById(2131428974);
        this.dateView = (TextView) view.findViewById(2131427448);
        this.sourceView = (TextView) view.findViewById(2131427447);
        this.thumbnailView = (ImageView) view.findViewById(2131428102);
    }
}
