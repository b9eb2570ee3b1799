package app.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseNumberedHolder extends RecyclerView.ViewHolder {

    /**
     * Subclasses bind the row at position of ArticleAdapter's layout variant 3.
     */
    public abstract void bind(int position, BaseNumberedHolder holder);

    public BaseNumberedHolder(View view) {
        super(view);
    }
}
