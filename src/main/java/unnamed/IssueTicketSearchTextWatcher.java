package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import vn.com.cyretro.meticket.controller.issuetickets.IssueTicketFragment;

/**
 * Search box watcher of IssueTicketFragment: the clear button shows while the box has focus and
 * text, as the focus listener does. The search itself runs from the keyboard search action.
 */
public class IssueTicketSearchTextWatcher implements TextWatcher {
    public final IssueTicketFragment fragment;

    public IssueTicketSearchTextWatcher(IssueTicketFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only the final text matters, so this callback and onTextChanged do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both focus and non-empty text are needed. Text set while another view has focus hides
        // the button, and empty text always hides it.
        if (fragment.edtKeySearch.hasFocus() && s.length() > 0) {
            fragment.ivClearSearch.setVisibility(View.VISIBLE);
        } else {
            fragment.ivClearSearch.setVisibility(View.GONE);
        }
    }
}
