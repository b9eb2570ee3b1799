/*
 * Binds one author section by building a FeedAdapter over that section's entry list and installing
 * it on an inner RecyclerView. The entries, activity and click handler all come from the
 * AuthorsAdapter passed at construction.
 */
package app.feed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bradano.models.authors.AuthorDetailList;
import com.bradano.models.authors.AuthorDetailsData;

import java.util.List;

public final class AuthorListHolder extends SectionHolder {
    public final AuthorsAdapter section;
    public final RecyclerView itemList;

    public AuthorListHolder(AuthorsAdapter authorsAdapter, View view) {
        super(view);
        this.section = authorsAdapter;
        this.itemList = (RecyclerView) view.findViewById(2131428615);
    }

    @Override
    public final void bind(int i, SectionHolder sectionHolder) {
        AuthorsAdapter authorsAdapter = this.section;
        // The entry at position i must be an AuthorDetailsData, or the cast throws.
        AuthorDetailsData authorDetailsData = (AuthorDetailsData) authorsAdapter.authors.get(i);
        List<AuthorDetailList> list = authorDetailsData.getList();
        String show_icon = authorDetailsData.getShow_icon();
        FragmentActivity fragment = authorsAdapter.fragment;
        // A new adapter is made on every bind, so a recycled holder drops the previous section's
        // rows; show_icon is passed through unchanged.
        FeedAdapter feedAdapter = new FeedAdapter(list, fragment, authorsAdapter.newsClick, show_icon);
        RecyclerView recyclerView = this.itemList;
        recyclerView.setAdapter(feedAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
    }
}
