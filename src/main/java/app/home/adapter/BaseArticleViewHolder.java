package app.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseArticleViewHolder extends RecyclerView.ViewHolder {

    /**
     * Subclasses bind the row at position of ArticleAdapter's layout variant 1.
     */
    public abstract void bind(int position, BaseArticleViewHolder holder);

    public BaseArticleViewHolder(View view) {
        super(view);
    }
}
