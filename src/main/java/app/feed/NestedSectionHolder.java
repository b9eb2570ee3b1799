/*
 * SectionHolder whose bind leaves its view as inflated for every position.
 */
package app.feed;

import android.view.View;

public final class NestedSectionHolder extends SectionHolder {
    public NestedSectionHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(int i, SectionHolder sectionHolder) {
    }
}
