/*
 * When the description dialog is saved, builds an invoice detail line from the text and appends it
 * to the inventory fragment's detail list. It passes the whole list to the fragment's listener and
 * pops the back stack.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.ChooseInventoryFragment;
import vn.com.cyretro.meticket.customview.dialog.DialogInvoiceDescription;
import vn.com.cyretro.meticket.entity.EInvoiceDetail;

public class DescriptionDoneListener implements DialogInvoiceDescription.DescriptionListener {
  public final ChooseInventoryFragment fragment;

  public DescriptionDoneListener(ChooseInventoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSave(String description) {
    try {
      // The detail is added before onDone, so the listener receives a list that already contains
      // it. An exception at any step skips the rest and goes to the shared handler.
      EInvoiceDetail detail= fragment.createEInvoiceDetailDescription(description);
      fragment.listDetail.add(detail);
      fragment.listener.onDone(fragment.listDetail);
      fragment.getFragmentManager().popBackStack();
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
  }
}
