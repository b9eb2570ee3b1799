package app.home.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Subclasses bind the row at position of ArticleAdapter's last layout variant.
     */
    public abstract void bind(int position, BaseViewHolder holder);

    public BaseViewHolder(View view) {
        super(view);
    }
}
