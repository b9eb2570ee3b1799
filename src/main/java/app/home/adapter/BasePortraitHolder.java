package app.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BasePortraitHolder extends RecyclerView.ViewHolder {

    /**
     * Subclasses bind the row at position of HomeArticlesAdapter's family 1.
     */
    public abstract void bind(int position, BasePortraitHolder holder);

    public BasePortraitHolder(View view) {
        super(view);
    }
}
