package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.entity.UserConfigEntity;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Answer of "has the deletion notice of this invoice been e-mailed already?". If it has, the user
 * is asked whether to send it again; if not, InvoiceDetailFragment checks whether the invoice
 * itself was ever sent. The deletion date the server returns in dataAdditional is kept on the
 * e-mail config.
 */
public class InvoiceDetailCheckMailDeletedCallback extends MeInvoiceService.OnResponse {
    public final InvoiceDetailFragment fragment;
    public final UserConfigEntity entity;

    public InvoiceDetailCheckMailDeletedCallback(InvoiceDetailFragment fragment, UserConfigEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public void onError(Throwable throwable) {
        try {
            // A failed request only closes the progress dialog. Nothing is sent and no dialog
            // follows.
            fragment.progressDialog.dismiss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            fragment.progressDialog.dismiss();
            ResultEntityBase result = (ResultEntityBase) response;
            // An unsuccessful result also just closes the progress dialog, with no message.
            if (result.isSuccess()) {
                // An empty dataAdditional keeps the value already on entity instead of clearing
                // it.
                if (!MISACommon.isNullOrEmpty(result.getDataAdditional())) {
                    entity.setDataAdditional(result.getDataAdditional());
                }
                // Only "true", in any case, counts as already sent. Null or any other text goes to
                // checkInvoiceHasBeenSent.
                if (Boolean.parseBoolean(result.getData())) {
                    fragment.showDialogConfirmSendDeleted(entity);
                } else {
                    fragment.checkInvoiceHasBeenSent(entity);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
