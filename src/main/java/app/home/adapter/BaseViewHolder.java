package app.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Subclasses bind the row at position of ArticleAdapter's layout variant 0.
     */
    public abstract void bind(int position, BaseViewHolder holder);

    public BaseViewHolder(View view) {
        super(view);
    }
}
