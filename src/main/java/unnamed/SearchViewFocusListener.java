/*
 * Focus listener on an AppCompat SearchView's field. It relays each focus change to the
 * SearchView's query focus listener when one is set, reporting the SearchView itself as the view.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SearchView;

public class SearchViewFocusListener implements View.OnFocusChangeListener {
  public final SearchView searchView;

  public SearchViewFocusListener(SearchView searchView) {
    this.searchView = searchView;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    final SearchView searchView = this.searchView;
    final View.OnFocusChangeListener listener = searchView.mOnQueryTextFocusChangeListener;
    if (listener != null) {
      listener.onFocusChange(searchView, hasFocus);
    }
  }
}
