package app.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseArticleHolder extends RecyclerView.ViewHolder {
    /**
     * Subclasses bind the row at position of FeedAdapter's shorts list (type 7).
     */
    public abstract void bind(int position, BaseArticleHolder holder);

    public BaseArticleHolder(View view) {
        super(view);
    }
}
