package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import vn.com.cyretro.meticket.controller.invoice.InvoiceFragment;

/**
 * Search box watcher of InvoiceFragment: the clear button shows only while the box has text. The
 * search itself runs from the keyboard search action.
 */
public class InvoiceSearchTextWatcher implements TextWatcher {
    public final InvoiceFragment fragment;

    public InvoiceSearchTextWatcher(InvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Empty; the button state is set only once the edit has finished.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // At this point the text is final, so clearing or deleting every character gives length 0
        // and hides the button.
        fragment.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
