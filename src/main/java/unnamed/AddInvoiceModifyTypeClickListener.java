/*
 * Opens a list dialog to choose the invoice modification type when the field is clicked. The
 * dialog is built with the fragment's current chosen item and selection listener, so the pick is
 * reported back to the fragment. Its rows come from getListItemModifyTypeInvoice. Any error is
 * passed to MISACommon.handleException.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.customview.CustomEditText;
import vn.com.cyretro.meticket.customview.dialog.ListBottomDialog;

public class AddInvoiceModifyTypeClickListener implements CustomEditText.ClickListener {
    public final AddInvoiceFragment fragment;

    public AddInvoiceModifyTypeClickListener(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        try {
            ListBottomDialog dialog = ListBottomDialog.newInstance(this.fragment.chooseItem, this.fragment.selectedListener);
            dialog.setListData(this.fragment.getListItemModifyTypeInvoice(this.fragment.getContext()));
            dialog.show(this.fragment.getFragmentManager(), "");
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
