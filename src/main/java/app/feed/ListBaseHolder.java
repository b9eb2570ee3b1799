/*
 * Base for list-row holders; subclasses implement bind with a position and a holder of this
 * family.
 */
package app.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseHolder extends RecyclerView.ViewHolder {
    public abstract void bind(int i, ListBaseHolder listBaseHolder);

    public ListBaseHolder(View view) {
        super(view);
    }
}
