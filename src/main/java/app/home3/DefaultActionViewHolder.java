/*
 * Concrete holder whose bind is empty, leaving the wrapped view exactly as it was inflated.
 */
package app.home3;

import android.view.View;

public final class DefaultActionViewHolder extends ActionViewHolder {

    @Override
    public final void bind(int i, ActionViewHolder actionViewHolder) {
    }

    public DefaultActionViewHolder(View view) {
        super(view);
    }
}
