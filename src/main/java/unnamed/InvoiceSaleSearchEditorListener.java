/*
 * Searches the used-invoice list when the keyboard's search action fires. It resets paging to page
 * 0. It then loads with the existing filter updated to the typed text, or with a new request built
 * from that text when there is no filter. Last, it stores the text as the current keyword.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.invoicesale.InvoiceSaleActivity;

public class InvoiceSaleSearchEditorListener implements TextView.OnEditorActionListener {
    public final InvoiceSaleActivity activity;

    public InvoiceSaleSearchEditorListener(InvoiceSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        try {
            // Hides the keyboard for every editor action, not only search.
            ContextCommon.hideKeyBoard(this.activity, this.activity.edSearch);
            // 3 = IME action "search"
            if (actionId == 3) {
                // Reset before loading so the new query starts from the first page.
                this.activity.page = 0;
                if (this.activity.paramFilter != null) {
                    this.activity.paramFilter.setSearchKey(this.activity.edSearch.getText().toString());
                    this.activity.loadListUsedInvoice(this.activity.paramFilter);
                } else {
                    this.activity.loadListUsedInvoice(this.activity.genRequest(this.activity.edSearch.getText().toString()));
                }

                // Set after the load call, so anything that load reads synchronously still sees
                // the previous keyword.
                this.activity.keyword = this.activity.edSearch.getText().toString();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

        // Returning false leaves the action unconsumed, so the default editor handling still runs.
        return false;
    }
}
