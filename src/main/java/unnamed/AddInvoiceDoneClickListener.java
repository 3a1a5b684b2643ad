package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;

/**
 * Done icon of the add-invoice toolbar: opens the save / save-and-publish popup (menuListener).
 */
public class AddInvoiceDoneClickListener implements View.OnClickListener {
    public final AddInvoiceFragment fragment;

    public AddInvoiceDoneClickListener(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Delegates to menuListener, which disables the view and handles errors for both entry
        // points.
        fragment.menuListener.onClick(view);
    }
}
