/*
 * Abstract RecyclerView holder wrapping one item view; subclasses must implement bind(position,
 * holder).
 */
package app.home3;

import android.view.View;

public abstract class ActionViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public abstract void bind(int position, ActionViewHolder holder);

    public ActionViewHolder(View view) {
        super(view);
    }
}
