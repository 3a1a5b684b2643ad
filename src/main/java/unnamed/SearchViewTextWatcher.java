/*
 * Watches the custom search view's text. The clear icon shows while there is text and hides when
 * it is empty, and after each change the full text goes to the view's listener.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.SearchView;

public class SearchViewTextWatcher implements TextWatcher {
  public final SearchView searchView;

  public SearchViewTextWatcher(SearchView searchView) {
    this.searchView = searchView;
  }

  @Override
  public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    // GONE rather than INVISIBLE also removes the icon's space from the layout while the field is
    // empty.
    if (!MISACommon.isNullOrEmpty(sequence.toString())) {
      searchView.ivClear.setVisibility(View.VISIBLE);
    } else {
      searchView.ivClear.setVisibility(View.GONE);
    }
  }

  @Override
  public void afterTextChanged(Editable editable) {
    searchView.mListener.textChange(editable.toString());
  }
}
