package app.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdHolder extends RecyclerView.ViewHolder {

    /**
     * Subclasses bind the row at position of HomeArticlesAdapter's last family.
     */
    public abstract void bind(int position, BaseAdHolder holder);

    public BaseAdHolder(View view) {
        super(view);
    }
}
