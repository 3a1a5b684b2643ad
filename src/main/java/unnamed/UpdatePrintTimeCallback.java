/*
 * Service callback for DetailTicketActivity whose success and error handlers are both empty, so
 * any result is dropped; the activity is only stored.
 */
package unnamed;

import vn.com.cyretro.meticket.controller.detailticket.DetailTicketActivity;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class UpdatePrintTimeCallback extends MeInvoiceService.OnResponse {

    public final DetailTicketActivity activity;

    public UpdatePrintTimeCallback(DetailTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable message) {
    }

    @Override
    public <T> void onResponse(T response) {
    }
}
