/*
 * Handles the route list response for TransportTicketsActivity, dismissing the progress dialog on
 * both outcomes. On success, each parsed TicketRoute is appended to the activity's listRoute as an
 * ItemFilter labelled by its route name. The route spinner is then rebuilt and opened.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.List;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.transporttickets.TransportTicketsActivity;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.entity.ItemFilter;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.entity.TicketRoute;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class RouteListCallback extends MeInvoiceService.OnResponse {

    public final TransportTicketsActivity activity;
    public final CustomProgressDialog dialog;

    public RouteListCallback(TransportTicketsActivity activity, CustomProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onError(Throwable ex) {
        dialog.dismiss();
    }

    @Override
    public <T> void onResponse(T response) {
        dialog.dismiss();
        ResultEntityBase entity = (ResultEntityBase) response;
        if (entity.isSuccess()) {
            Type listType = new TicketRouteListType(this).getType();
            List<TicketRoute> list = MISACommon.convertJsonToList(entity.getData(), listType);
            if (list != null) {
                for (TicketRoute item : list) {
                    // Entries are appended to whatever listRoute already holds, not replacing it.
                    activity.listRoute.add(new ItemFilter(item.RouteName, item));
                }
            }
            // Runs even when parsing yields null, so the spinner opens with only the entries
            // already present.
            activity.setDataRouteSpinner();
            activity.spSelectRouter.openSpinner();
        }
    }
}
