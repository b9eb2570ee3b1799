package app.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SpeakArticleCallback extends RecyclerView.ViewHolder {

    /**
     * Subclasses bind the row at position of HomeArticlesAdapter's family 2.
     */
    public abstract void bind(int position, SpeakArticleCallback holder);

    public SpeakArticleCallback(View view) {
        super(view);
    }
}
