/*
 * Click listener whose onClick just reads MultiTypeViewHolder.DEFAULT_TYPE and returns.
 */
package app.home3;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int defaultType = MultiTypeViewHolder.DEFAULT_TYPE;
    }
}
