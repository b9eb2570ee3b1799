/*
 * SectionBaseHolder whose bind leaves its view unchanged, whatever the position.
 */
package app.feed;

import android.view.View;

public final class SimpleSectionHolder extends SectionBaseHolder {
    public SimpleSectionHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(int i, SectionBaseHolder sectionBaseHolder) {
    }
}
