/*
 * Binds an author section: the entry's layout title with HTML stripped, shown in a typeface
 * AppUtils picks for the activity, an inner list driven by a fresh MixedItemAdapter, and a more
 * button. All state comes from the AuthorsAdapter given at construction.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MixedItemAdapter;
import app.callbacks.ClickDispatcher;
import app.util.AppUtils;

import com.bradano.models.authors.AuthorDetailsData;

public final class AuthorSectionHolder extends SectionHolder {
    public final AuthorsAdapter section;
    public final TextView titleView;
    public final ImageView moreButton;
    public final RecyclerView itemList;

    public AuthorSectionHolder(AuthorsAdapter authorsAdapter, View view) {
        super(view);
        this.section = authorsAdapter;
        this.titleView = (TextView) view.findViewById(2131428867);
        this.moreButton = (ImageView) view.findViewById(2131427441);
        this.itemList = (RecyclerView) view.findViewById(2131428615);
    }

    @Override
    public final void bind(int i, SectionHolder sectionHolder) {
        AuthorsAdapter authorsAdapter = this.section;
        // The entry at position i must be an AuthorDetailsData, or the cast throws.
        AuthorDetailsData authorDetailsData = (AuthorDetailsData) authorsAdapter.authors.get(i);
        String title = AppUtils.stripHtml(authorDetailsData.getLayout_title());
        TextView textView = this.titleView;
        textView.setText(title);
        FragmentActivity fragment = authorsAdapter.fragment;
        textView.setTypeface(AppUtils.getTypefaceForLanguage(fragment, "4"));
        // Rebuilt on each bind so a recycled holder shows the new entry's list; item clicks go to
        // authorClick, whereas AuthorListHolder passes newsClick.
        MixedItemAdapter mixedItemAdapter = new MixedItemAdapter(authorDetailsData.getList(), fragment, authorsAdapter.authorClick);
        RecyclerView recyclerView = this.itemList;
        recyclerView.setAdapter(mixedItemAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // A new ClickDispatcher with the adapter and code 12 replaces any listener left from an
        // earlier bind.
        this.moreButton.setOnClickListener(new ClickDispatcher(authorsAdapter, 12));
    }
}
