/*
 * Concrete section holder whose bind is empty, leaving the inflated view exactly as it is.
 */
package app.home3;

import android.view.View;

public final class DefaultSectionViewHolder extends SectionViewHolder {
    @Override
    public final void bind(int i, SectionViewHolder sectionViewHolder) {
    }

    public DefaultSectionViewHolder(View view) {
        super(view);
    }
}
