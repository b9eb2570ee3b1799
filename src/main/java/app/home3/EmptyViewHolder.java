/*
 * Abstract RecyclerView holder wrapping an item view, with bind(position, holder) left for
 * subclasses to implement.
 */
package app.home3;

import android.view.View;

public abstract class EmptyViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public abstract void bind(int position, EmptyViewHolder emptyViewHolder);

    public EmptyViewHolder(View view) {
        super(view);
    }
}
