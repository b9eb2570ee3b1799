/*
 * Concrete progress holder with an empty bind; the wrapped view is never updated on binding.
 */
package app.home3;

import android.view.View;

public final class DefaultProgressViewHolder extends ProgressViewHolder {

    @Override
    public final void bind(int i, ProgressViewHolder progressViewHolder) {
    }

    public DefaultProgressViewHolder(View view) {
        super(view);
    }
}
