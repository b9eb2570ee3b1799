/*
 * Connects a SearchView to SearchActivity: a submitted query starts a search in the activity,
 * while text edits are ignored.
 */
package app.search;

import androidx.appcompat.widget.SearchView;

import com.bradano.search.activities.SearchActivity;

import app.searchwidget.SearchQueryCallback;

/**********************************************************************************************************************
 * Callback for search query changes.                                                                                  *
 **********************************************************************************************************************/

public final class SearchQueryListener implements SearchView.OnQueryTextListener, SearchQueryCallback {

   public final SearchActivity activity;

   @Override
   public boolean onQueryTextSubmit(String query) {
      SearchActivity activity = this.activity;
      // Focus is taken off the search field before searching; a null query does nothing.
      if (query != null) {
         activity.getBinding().searchArticle.setFocusable(false);
         activity.getBinding().searchArticle.clearFocus();
         activity.performSearch(query, "", false);
      }
      // Returning false leaves SearchView to run its default submit handling as well.
      return false;
   }

   @Override
   public boolean onQueryTextChange(String newText) {
      // Edits return false with no action, so a search starts only on submit.
      return false;
   }

   public SearchQueryListener(SearchActivity activity) {
      this.activity = activity;
   }
}
