package app.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeBindingBase extends RecyclerView.ViewHolder {
    /**
     * Subclasses bind the row at position of FeedAdapter's home article list (type 6).
     */
    public abstract void bind(int position, HomeBindingBase holder);

    public HomeBindingBase(View view) {
        super(view);
    }
}
