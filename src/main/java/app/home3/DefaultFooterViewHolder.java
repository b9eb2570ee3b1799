/*
 * Concrete footer holder with a bind that does nothing, keeping the layout's content unchanged.
 */
package app.home3;

import android.view.View;

public final class DefaultFooterViewHolder extends FooterViewHolder {

    @Override
    public final void bind(int i, FooterViewHolder footerViewHolder) {
    }

    public DefaultFooterViewHolder(View view) {
        super(view);
    }
}
