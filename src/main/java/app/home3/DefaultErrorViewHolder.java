/*
 * Concrete error holder whose bind is empty, so the wrapped view is displayed as inflated.
 */
package app.home3;

import android.view.View;

public final class DefaultErrorViewHolder extends ErrorViewHolder {

    @Override
    public final void bind(int i, ErrorViewHolder errorViewHolder) {
    }

    public DefaultErrorViewHolder(View view) {
        super(view);
    }
}
