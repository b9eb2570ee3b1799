/*
 * Concrete header holder whose bind does nothing, so the view stays as its layout inflated it.
 */
package app.home3;

import android.view.View;

public final class DefaultHeaderViewHolder extends HeaderViewHolder {

    @Override
    public final void bind(int i, HeaderViewHolder headerViewHolder) {
    }

    public DefaultHeaderViewHolder(View view) {
        super(view);
    }
}
