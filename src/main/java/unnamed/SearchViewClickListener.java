/*
 * Routes one shared click listener on a SearchView to the matching action by comparing the clicked
 * view with the SearchView's button and text-field fields.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SearchView;

/**
 * Dispatches clicks on the SearchView's buttons and text field.
 */
public class SearchViewClickListener implements View.OnClickListener {
  public final SearchView mSearchView;

  public SearchViewClickListener(SearchView searchView) {
    mSearchView = searchView;
  }

  @Override
  public void onClick(View target) {
    // Comparison is by reference; a view matching none of the five fields is ignored.
    if (target == mSearchView.mSearchButton) {
      mSearchView.onSearchClicked();
    } else if (target == mSearchView.mCloseButton) {
      mSearchView.onCloseClicked();
    } else if (target == mSearchView.mGoButton) {
      mSearchView.onSubmitQuery();
    } else if (target == mSearchView.mVoiceButton) {
      mSearchView.onVoiceClicked();
    } else if (target == mSearchView.mSearchSrcTextView) {
      mSearchView.forceSuggestionQuery();
    }
  }
}
