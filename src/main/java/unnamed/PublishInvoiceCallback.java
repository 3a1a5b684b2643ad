package unnamed;

import java.util.ArrayList;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoicePublicFragment;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.customview.dialog.DialogWarning;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.enums.PublishInvoiceErrorType;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Result of publishing a single invoice: success shows the done status (its listener goes back),
 * a failure with an error code shows that error for the invoice, any other failure a toast.
 */
public class PublishInvoiceCallback extends MeInvoiceService.OnResponse {
    public final InvoicePublicFragment fragment;

    public final CustomProgressDialog dialog;

    public final ArrayList<InvoiceEntity> list;

    public PublishInvoiceCallback(InvoicePublicFragment fragment, CustomProgressDialog dialog, ArrayList<InvoiceEntity> list) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.list = list;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            // A response of another type throws ClassCastException, and the catch below then
            // closes the dialog.
            ResultEntityBase result = (ResultEntityBase) response;
            // A null result counts as a failure.
            if (result != null && result.isSuccess()) {
                // On success the dialog stays open in its done state; only the failure paths
                // dismiss it.
                dialog.showDoneStatus();
            } else {
                dialog.dismiss();
                // Only the first invoice of the list is used for the error text, so the list needs
                // at least one entry.
                if (result != null && result.getErrorCode() != null && !result.getErrorCode().isEmpty()) {
                    // Only the first error code is shown, as for the multi publish.
                    DialogWarning.newInstance(PublishInvoiceErrorType.getErrorDisplayText(fragment.getActivity(),
                            result.getErrorCode().get(0), list.get(0))).show(fragment.getFragmentManager());
                } else {
                    ContextCommon.showToast(fragment.getActivity(), fragment.getString(R.string.error));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            // Dismissed after logging, so the progress dialog is not left open when handling
            // fails.
            dialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failed request has no error code, so only the generic toast is shown.
        dialog.dismiss();
        ContextCommon.showToast(fragment.getActivity(), fragment.getString(R.string.error));
    }
}
