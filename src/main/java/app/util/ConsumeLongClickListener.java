/*
 * Long-click listener that returns true, so every long press counts as consumed.
 */
package app.util;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        return true;
    }
}
