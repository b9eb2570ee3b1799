/*
 * Concrete divider holder whose bind does nothing; the view shows only what its layout defines.
 */
package app.home3;

import android.view.View;

public final class DefaultDividerViewHolder extends DividerViewHolder {

    @Override
    public final void bind(int i, DividerViewHolder dividerViewHolder) {
    }

    public DefaultDividerViewHolder(View view) {
        super(view);
    }
}
