package unnamed;

import android.content.DialogInterface;

import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;

/**
 * class: AddInvoiceCancelListener<br>
 * Mô tả: Click button cancel lệnh hủy sự kiện màn hình thêm hóa đơn
 */
public class AddInvoiceCancelListener implements DialogInterface.OnClickListener {
    public final AddInvoiceFragment fragment;

    public AddInvoiceCancelListener(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the dialog and then finishes the hosting activity, discarding the add-invoice
        // screen; a detached fragment would make getActivity null here.
        dialog.cancel();

        fragment.getActivity().finish();
    }
}
