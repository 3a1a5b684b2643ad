/*
 * Reports the result of publishing a batch of invoices in InvoicePublicFragment. A null or empty
 * reply, or a transport error, dismisses the progress dialog and shows the generic error toast.
 * Otherwise the first failed result that carries an error code dismisses the dialog and opens a
 * warning; when there is none, the dialog switches to its done state.
 */
package unnamed;

import java.util.ArrayList;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.controller.invoice.InvoicePublicFragment;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.customview.dialog.DialogWarning;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.enums.PublishInvoiceErrorType;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class PublishInvoiceResponse extends MeInvoiceService.OnResponse {
    public final InvoicePublicFragment fragment;

    public final CustomProgressDialog dialog;
    /**
     * The invoices that were sent for publishing, matched by index with the results in the reply.
     */
    public final ArrayList list;

    public PublishInvoiceResponse(InvoicePublicFragment fragment, CustomProgressDialog dialog, ArrayList list) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.list = list;
    }

    @Override
    public void onError(Throwable e) {
        dialog.dismiss();
        ContextCommon.showToast(this.fragment.getActivity(), this.fragment.getString(R.string.error));
    }

    @Override
    public <T> void onResponse(T responseBase) {
        ArrayList<ResultEntityBase> result = (ArrayList) responseBase;
        if (result == null || result.isEmpty()) {
            dialog.dismiss();
            ContextCommon.showToast(this.fragment.getActivity(), this.fragment.getString(R.string.error));
        } else {
            boolean hasError = false;
            for (int i = 0; i < result.size(); i++) {
                ResultEntityBase responseBase1 = result.get(i);
                // A failed result with a null or empty error code does not count as an error, so
                // it can still lead to the done state.
                if (!responseBase1.isSuccess() && responseBase1.getErrorCode() != null && !responseBase1.getErrorCode().isEmpty()) {
                    hasError = true;
                    dialog.dismiss();
                    // Only the first error code of the first failing result is shown, described
                    // together with the invoice at the same index in list.
                    DialogWarning.newInstance(PublishInvoiceErrorType.getErrorDisplayText(this.fragment.getActivity(),
                            responseBase1.getErrorCode().get(0), (InvoiceEntity) list.get(i))).show(this.fragment.getFragmentManager());
                    break;
                }
            }

            if (!hasError) {
                dialog.showDoneStatus();
            }
        }
    }
}
