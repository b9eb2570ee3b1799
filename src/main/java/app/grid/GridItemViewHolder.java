/*
 * Pairs an inflated grid item view with the TextView that shows its label.
 */
package app.grid;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.i0_2;

public final class GridItemViewHolder extends i0_2 {
    public final TextView titleView;

    public GridItemViewHolder(View view, TextView textView) {
        super(view);
        this.titleView = textView;
    }
}
