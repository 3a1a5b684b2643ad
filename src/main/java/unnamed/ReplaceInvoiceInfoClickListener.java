/*
 * Click handler that previews the original invoice behind the fragment's current invoice. It
 * builds an invoice entity from the original ref ID, template, series and number, then adds a
 * preview fragment to the host activity.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceDetailActivity;
import vn.com.cyretro.meticket.controller.invoice.InvoicePreviewFragment;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;
import vn.com.cyretro.meticket.entity.InvoiceEntity;

public class ReplaceInvoiceInfoClickListener implements View.OnClickListener {
  public final InvoiceDetailFragment fragment;

  public ReplaceInvoiceInfoClickListener(InvoiceDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    try {
      InvoiceEntity invoiceEntity = new InvoiceEntity();
      invoiceEntity.setRefID(fragment.invoice.getOrgRefID());
      // Template and series are joined with a slash, e.g. template T and series S give T/S.
      invoiceEntity.setInvTemplateNoSeries(
          fragment.invoice.getOrgInvTemplateNo()
              + "/"
              + fragment.invoice.getOrgInvSeries());
      invoiceEntity.setPublishStatus(3);
      invoiceEntity.setInvNo(fragment.invoice.getOrgInvNo());
      // Assumes the host is an InvoiceDetailActivity; a failed cast goes to the shared exception
      // handler.
      InvoicePreviewFragment previewFragment = InvoicePreviewFragment.newInstance(invoiceEntity, "");
      ((InvoiceDetailActivity) fragment.getActivity()).addFragment(previewFragment);
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
  }
}
