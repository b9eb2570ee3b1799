package app.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class TopHeaderHandler extends RecyclerView.ViewHolder {

    /**
     * Subclasses bind the row at position of HomeArticlesAdapter's family 0.
     */
    public abstract void bind(int position, TopHeaderHandler holder);

    public TopHeaderHandler(View view) {
        super(view);
    }
}
