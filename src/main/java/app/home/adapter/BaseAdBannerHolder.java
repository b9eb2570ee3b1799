package app.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdBannerHolder extends RecyclerView.ViewHolder {

    /**
     * Subclasses bind the row at position of ArticleAdapter's layout variant 4.
     */
    public abstract void bind(int position, BaseAdBannerHolder holder);

    public BaseAdBannerHolder(View view) {
        super(view);
    }
}
