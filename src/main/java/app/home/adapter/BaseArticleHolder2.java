package app.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseArticleHolder2 extends RecyclerView.ViewHolder {

    /**
     * Subclasses bind the row at position of ArticleAdapter2.
     */
    public abstract void bind(int position, BaseArticleHolder2 holder);

    public BaseArticleHolder2(View view) {
        super(view);
    }
}
