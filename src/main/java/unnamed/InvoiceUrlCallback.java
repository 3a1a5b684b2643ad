package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.invoicesale.ViewInvoiceActivity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Result of looking up the view address of a used invoice by its transaction ID: the PDF at that
 * address is downloaded and shown; without one the spinner stops and an error toast is shown.
 */
public class InvoiceUrlCallback extends MeInvoiceService.OnResponse {
    public final ViewInvoiceActivity activity;

    public InvoiceUrlCallback(ViewInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            ResultEntityBase result = (ResultEntityBase) response;
            // A null result, a failed one and empty data all take the error branch. On success the
            // spinner is not hidden here.
            if (result != null && result.isSuccess() && !MISACommon.isNullOrEmpty(result.getData())) {
                // The task is an inner class of the activity, so this callback must hold the
                // activity that made the request.
                activity.new PdfLoadTask().execute(result.getData());
            } else {
                activity.progressBar.setVisibility(View.GONE);
                ContextCommon.showToast(activity, activity.getString(R.string.error));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            // A transport error shows no toast, unlike an unsuccessful reply; only the spinner
            // stops.
            activity.progressBar.setVisibility(View.GONE);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
