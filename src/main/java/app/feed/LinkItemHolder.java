/*
 * Keeps the MixedItemAdapter that created it and the container, icon and label of a link row,
 * found once by id; the icon reads the id other holders use for their thumbnail.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MixedItemAdapter;

public final class LinkItemHolder extends RecyclerView.ViewHolder {
    public final MixedItemAdapter adapter;
    public final LinearLayout container;
    public final ImageView iconView;
    public final TextView labelView;

    public LinkItemHolder(MixedItemAdapter mixedItemAdapter, View view) {
        super(view);
        this.adapter = mixedItemAdapter;
        this.container = (LinearLayout) view.findViewById(2131427976);
        this.iconView = (ImageView) view.findViewById(2131428102);
        this.labelView = (TextView) view.findViewById(2131427977);
    }
}
