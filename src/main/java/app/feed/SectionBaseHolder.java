/*
 * Abstract holder whose subclasses implement bind with a position and another SectionBaseHolder.
 */
package app.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionBaseHolder extends RecyclerView.ViewHolder {
    public abstract void bind(int i, SectionBaseHolder sectionBaseHolder);

    public SectionBaseHolder(View view) {
        super(view);
    }
}
