package unnamed;

import de.greenrobot.event.EventBus;

import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.TicketConvertFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.event.ConvertTicketSuccessEvent;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Result of converting tickets to paper. On success the paper ticket's HTML is kept in
 * MEInvoiceApplication.htmlTicketConvert, the issued list is told to reload (its convert count
 * changed), and the screen closes once the done state has shown.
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
                fragment.progressDialog.setDoneListener(() -> {
                    try {
                        EventBus.getDefault().post(new ConvertTicketSuccessEvent());
                        if (fragment.isSingle) {
                            fragment.getFragmentManager().popBackStack();
                        } else {
                            fragment.getActivity().finish();
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                });
                fragment.progressDialog.showDoneStatus();
            } else {
                fragment.progressDialog.dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            fragment.progressDialog.dismiss();
        }
    }
}
