/*
 * ListBaseHolder whose bind leaves its view unchanged for every position.
 */
package app.feed;

import android.view.View;

public final class ListSectionHolder extends ListBaseHolder {
    public ListSectionHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(int i, ListBaseHolder listBaseHolder) {
    }
}
