package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceFragment;
import vn.com.cyretro.meticket.customview.dialog.DialogAddInvoiceSuccess;
import vn.com.cyretro.meticket.entity.DataSignConfigResult;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Sign configuration read after an invoice was added: when no signing method is set up yet, the
 * "invoice added" dialog with its link to the e-signature setup help is shown.
 */
public class InvoiceSignConfigCallback extends MeInvoiceService.OnResponse {
    public final InvoiceFragment fragment;

    public InvoiceSignConfigCallback(InvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            ResultEntityBase result = (ResultEntityBase) response;
            // A null or unsuccessful result shows nothing.
            if (result != null && result.isSuccess()) {
                DataSignConfigResult config = MISACommon.convertJsonToObject(result.getData(), DataSignConfigResult.class);
                // A null parse result counts the same as having no signing method, so the dialog
                // is shown.
                if (config == null || !config.isSignLocation()) {
                    DialogAddInvoiceSuccess.newInstance(fragment.getActivity()).show(fragment.getFragmentManager());
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Errors are ignored; the dialog appears only after a successful read.
     */
    @Override
    public void onError(Throwable error) {
    }
}
