/*
 * Keeps a reference to the GridRowHost that owns this item.
 */
package app.grid;

import androidx.leanback.widget.x_2;

public final class GridRowItem extends x_2 {
    public final GridRowHost owner;

    public GridRowItem(GridRowHost gridRowHost) {
        this.owner = gridRowHost;
    }
}
