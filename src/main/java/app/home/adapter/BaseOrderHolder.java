package app.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseOrderHolder extends RecyclerView.ViewHolder {

    /**
     * Subclasses bind the row at position of ArticleAdapter's layout variant 2.
     */
    public abstract void bind(int position, BaseOrderHolder holder);

    public BaseOrderHolder(View view) {
        super(view);
    }
}
