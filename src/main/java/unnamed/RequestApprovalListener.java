/*
 * Listener for the request-approval dialog. A positive click builds an add-e-sign request from the
 * signing flag and passes it, the stored list and the same flag to the fragment's addEsignDevice;
 * a negative click does nothing.
 */
package unnamed;

import java.util.ArrayList;

import vn.com.cyretro.meticket.controller.invoice.InvoicePublicFragment;
import vn.com.cyretro.meticket.customview.dialog.RequestApprovalDialog;

public class RequestApprovalListener implements RequestApprovalDialog.DialogListener
{
    public final InvoicePublicFragment fragment;

    public final ArrayList list;

    public RequestApprovalListener(InvoicePublicFragment fragment, ArrayList list)
    {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void clickPositive(boolean isForSigningInvoice) {
        fragment.addEsignDevice(fragment.genRequestAddEsign(isForSigningInvoice), list, isForSigningInvoice);
    }

    @Override
    public void clickNegative() {

    }
}
