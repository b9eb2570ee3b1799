/*
 * Base for holders bound by position; AuthorListHolder and AuthorSectionHolder implement this
 * bind.
 */
package app.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionHolder extends RecyclerView.ViewHolder {
    public abstract void bind(int i, SectionHolder sectionHolder);

    public SectionHolder(View view) {
        super(view);
    }
}
