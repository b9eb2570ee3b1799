/*
 * Abstract RecyclerView holder whose concrete subclasses decide what bind does for a given
 * position.
 */
package app.home3;

import android.view.View;

public abstract class ErrorViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public abstract void bind(int position, ErrorViewHolder errorViewHolder);

    public ErrorViewHolder(View view) {
        super(view);
    }
}
