package app.home3;

import android.view.View;

public abstract class SectionViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    /**
     * Subclasses bind the row at position; the Default variant does nothing.
     */
    public abstract void bind(int position, SectionViewHolder sectionViewHolder);

    public SectionViewHolder(View view) {
        super(view);
    }
}
