/*
 * Concrete empty-state holder with a no-op bind, leaving the inflated view untouched at every
 * position.
 */
package app.home3;

import android.view.View;

public final class DefaultEmptyViewHolder extends EmptyViewHolder {

    @Override
    public final void bind(int i, EmptyViewHolder emptyViewHolder) {
    }

    public DefaultEmptyViewHolder(View view) {
        super(view);
    }
}
