/*
 * Supplies one column of a grid picker whose items are the integers of a LabelRange, shown either
 * as preset labels or through a format string. The host keeps lists of label ranges and grid views
 * indexed by groupIndex. Binding reads the matching grid view's selection and reports it back to
 * the host.
 */
package app.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.G_2;
import androidx.recyclerview.widget.i0_2;

public final class GridRowAdapter extends G_2 {
    public final GridRowHost host;
    public final int layoutId;
    public final int groupIndex;
    public final int textViewId;
    public final LabelRange range;

    public GridRowAdapter(GridRowHost gridRowHost, int layoutId, int textViewId, int groupIndex) {
        this.host = gridRowHost;
        this.layoutId = layoutId;
        this.groupIndex = groupIndex;
        this.textViewId = textViewId;
        // The range is fetched once here, so later replacing this list entry does not reach the
        // adapter.
        LabelRange labelRange = (LabelRange) gridRowHost.labelRanges.get(groupIndex);
        this.range = labelRange;
    }

    // Item count
    @Override
    public final int a() {
        LabelRange labelRange = this.range;
        if (labelRange == null) {
            return 0;
        }
        // The range is inclusive: start 1 and end 12 give 12 items.
        return (labelRange.end - labelRange.start) + 1;
    }

    // Binds the label for the given position
    @Override
    public final void i(i0_2 holder, int position) {
        GridItemViewHolder gridItemViewHolder = (GridItemViewHolder) holder;
        TextView textView = gridItemViewHolder.titleView;
        if (textView != null) {
            LabelRange labelRange = this.range;
            if (labelRange != null) {
                // Positions are offsets from start, so with start 1, position 0 binds value 1.
                int value = labelRange.start + position;
                CharSequence[] labels = labelRange.labels;
                if (labels == null) {
                    // For example, format "%02d" with value 5 shows "05".
                    textView.setText(String.format(labelRange.format, Integer.valueOf(value)));
                } else {
                    // Labels are indexed by value, not position, so the array must reach index
                    // end.
                    textView.setText(labels[value]);
                }
            }
        }
        GridRowHost gridRowHost = this.host;
        int index = this.groupIndex;
        // The item counts as selected when the host's grid view for this group has this position
        // selected.
        boolean selected = ((VerticalGridView) gridRowHost.gridViews.get(index)).getSelectedPosition() == position;
        gridRowHost.updateItemSelection(gridItemViewHolder.a, selected, index, false);
    }

    // Creates the view holder
    @Override
    public final i0_2 j(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(this.layoutId, parent, false);
        int viewId = this.textViewId;
        // A zero id means the inflated root itself is the TextView and is cast directly.
        TextView textView = viewId != 0 ? (TextView) itemView.findViewById(viewId) : (TextView) itemView;
        return new GridItemViewHolder(itemView, textView);
    }

    // Makes the item focusable only while the host is activated
    @Override
    public final void k(i0_2 holder) {
        GridItemViewHolder gridItemViewHolder = (GridItemViewHolder) holder;
        boolean isActivated = this.host.isActivated();
        View view = gridItemViewHolder.a;
        view.setFocusable(isActivated);
    }
}
