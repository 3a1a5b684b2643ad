/*
 * Confirm button of the removed-invoice dialog. If the user may replace invoices, it stores the
 * don't-show-again choice and opens the add-invoice screen in replace mode for the dialog's
 * invoice. It then dismisses the dialog, unless an exception was thrown first.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.PermissionUtil;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceActivity;
import vn.com.cyretro.meticket.customview.dialog.DialogRemoveInvoiceDone;

public class DialogRemoveInvoiceDoneYesClickListener implements View.OnClickListener {
  public final DialogRemoveInvoiceDone dialog;

  public DialogRemoveInvoiceDoneYesClickListener(DialogRemoveInvoiceDone dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    try {
      MISACommon.disableView(view);
      // Without that permission nothing is stored or opened, and the dialog just dismisses.
      if (PermissionUtil.isReplaceInvoice(dialog.getContext(), true)) {
        MISACache.getInstance().putBoolean("NOT_SHOW_REMOVE_INVOICE_SUCCESS", dialog.chkNotShowAgain.isChecked());
        // Edit and copy are set false and replace true, so the add screen receives only replace
        // mode along with the invoice.
        Intent intent = new Intent(dialog.getActivity(), AddInvoiceActivity.class);
        intent.putExtra("LIST_INVOICE", dialog.invoice);
        intent.putExtra("IS_EDIT", false);
        intent.putExtra("IS_COPY", false);
        intent.putExtra("IS_REPLACE", true);
        dialog.startActivity(intent);
      }
      dialog.dismiss();
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
  }
}
