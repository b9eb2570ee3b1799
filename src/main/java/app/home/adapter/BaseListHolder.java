package app.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListHolder extends RecyclerView.ViewHolder {

    /**
     * Subclasses bind the row at position of HomeMultiAdapter's list variant 0.
     */
    public abstract void bind(int position, BaseListHolder holder);

    public BaseListHolder(View view) {
        super(view);
    }
}
