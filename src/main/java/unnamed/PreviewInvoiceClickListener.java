package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoicePreviewFragment;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceActivity;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.entity.InvoiceEntity;

/**
 * Replace / adjustment header link: previews the invoice being replaced or adjusted. In replace
 * and update mode that is the invoice the screen was opened with; when editing a replacement or
 * adjustment invoice it is built from the Org* fields, as the header shows.
 */
public class PreviewInvoiceClickListener implements View.OnClickListener {
    public final AddInvoiceFragment fragment;

    public PreviewInvoiceClickListener(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            // Disabled before the preview is added, so a quick second tap does not add a second
            // preview.
            MISACommon.disableView(view);
            InvoiceEntity invoice;
            // In edit mode the screen's invoice is the replacement itself, so a new entity
            // carrying only the original's RefID, template/series, number and status stands in for
            // it.
            if (fragment.isEdit) {
                invoice = new InvoiceEntity();
                invoice.setRefID(fragment.invoiceEntity.getOrgRefID());
                // Joined with a slash, e.g. template "1" and series "C22T" give "1/C22T".
                invoice.setInvTemplateNoSeries(fragment.invoiceEntity.getOrgInvTemplateNo() + "/" + fragment.invoiceEntity.getOrgInvSeries());
                invoice.setPublishStatus(3);
                invoice.setInvNo(fragment.invoiceEntity.getOrgInvNo());
            } else {
                invoice = fragment.invoiceEntity;
            }
            ((AddInvoiceActivity) fragment.getActivity()).addFragment(InvoicePreviewFragment.newInstance(invoice, ""));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
