package unnamed;

import android.view.View;

import de.greenrobot.event.EventBus;

import java.nio.charset.StandardCharsets;

import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.TicketConvertFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.event.ConvertTicketSuccessEvent;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Result of converting tickets to paper. On success the paper ticket's HTML is kept in
 * MEInvoiceApplication.htmlTicketConvert and as the fragment's file bytes, the issued list is told
 * to reload (its convert count changed), and once the done state has shown the form gives way to
 * the download action (as the invoice convert screen does).
 */
public class ConvertTicketCallback extends MeInvoiceService.OnResponse {
    public final TicketConvertFragment fragment;

    public ConvertTicketCallback(TicketConvertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable throwable) {
        try {
            fragment.progressDialog.dismiss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            ResultEntityBase result = (ResultEntityBase) response;
            if (result != null && result.isSuccess()) {
                MEInvoiceApplication.htmlTicketConvert = result.getData();
                // Null data makes getBytes throw after htmlTicketConvert was set; the catch closes
                // the dialog and no event is posted.
                fragment.data = result.getData().getBytes(StandardCharsets.UTF_8);
                EventBus.getDefault().post(new ConvertTicketSuccessEvent());
                // Set before showDoneStatus so the listener is in place when the done state
                // completes.
                fragment.progressDialog.setDoneListener(() -> {
                    try {
                        fragment.lnConvert.setVisibility(View.GONE);
                        fragment.ivDone.setVisibility(View.GONE);
                        fragment.ivDownload.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                });
                fragment.progressDialog.showDoneStatus();
            } else {
                // An unsuccessful result closes the dialog without a message.
                fragment.progressDialog.dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            fragment.progressDialog.dismiss();
        }
    }
}
