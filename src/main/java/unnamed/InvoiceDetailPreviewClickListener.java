/*
 * Opens a preview of the invoice shown on the detail screen, picking which invoice to preview from
 * the fragment's state.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceDetailActivity;
import vn.com.cyretro.meticket.controller.invoice.InvoicePreviewFragment;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;

/**
 * Listener xử lý sự kiện click vào button muốn xem preview hóa đơn ở màn chi tiết hdon
 */
public class InvoiceDetailPreviewClickListener implements View.OnClickListener {
    public final InvoiceDetailFragment invoiceDetailFragment;

    public InvoiceDetailPreviewClickListener(InvoiceDetailFragment invoiceDetailFragment) {
        this.invoiceDetailFragment = invoiceDetailFragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // An invoice with status 1 previews its update copy; otherwise, including status 1
            // with no update copy, the replacement copy is used.
            if (invoiceDetailFragment.invoice.getEInvoiceStatus() == 1 && invoiceDetailFragment.invoiceUpdate != null) {
                InvoicePreviewFragment invoicePreviewFragment = InvoicePreviewFragment.newInstance(invoiceDetailFragment.invoiceUpdate, "");
                ((InvoiceDetailActivity) invoiceDetailFragment.getActivity()).addFragment(invoicePreviewFragment);
            } else {
                // With no replacement copy either, the click does nothing.
                if (invoiceDetailFragment.invoiceReplace != null) {
                    // The preview is pushed through the host activity, so the fragment must live
                    // in InvoiceDetailActivity; a failed cast ends in handleException.
                    InvoicePreviewFragment invoicePreviewFragment = InvoicePreviewFragment.newInstance(invoiceDetailFragment.invoiceReplace, "");
                    ((InvoiceDetailActivity) invoiceDetailFragment.getActivity()).addFragment(invoicePreviewFragment);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
