/*
 * Service callback for loading a transport route. It dismisses the progress dialog on either
 * outcome. On a successful reply with data, it parses the data into a TicketRoute stored on the
 * activity.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.transporttickets.TransportTicketsActivity;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.entity.TicketRoute;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class RouteDetailCallback extends MeInvoiceService.OnResponse {
    public final TransportTicketsActivity activity;
    public final CustomProgressDialog dialog;

    public RouteDetailCallback(TransportTicketsActivity activity, CustomProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onError(Throwable e) {
        // An error only closes the dialog; the activity's route and views are left as they were.
        dialog.dismiss();
    }

    @Override
    public <T> void onResponse(T entity) {
        dialog.dismiss();
        ResultEntityBase data = (ResultEntityBase) entity;
        if (data.isSuccess() && data.getData() != null) {
            activity.currentRoute = MISACommon.convertJsonToObject(data.getData(), TicketRoute.class);
        }
        // Runs even when the reply failed or had no data, so it then binds whatever currentRoute
        // already held.
        activity.bindDataRoute();
    }
}
