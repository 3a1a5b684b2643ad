/*
 * Handles the route-list answer for FilterSearchFragment: either outcome closes the progress
 * dialog and empties fragment.listRoute, and a successful answer parses its JSON data into routes
 * and passes that shared list on to the chained listener.
 */
package unnamed;

import java.util.List;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.checktickets.FilterSearchFragment;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.entity.TicketRoute;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Routes of the company for FilterSearchFragment. The list is refilled from the answer and the
 * next step (route or vehicle chooser) runs only on success; on a failure the list stays empty and
 * nothing opens.
 */
public class TicketRouteCallback extends MeInvoiceService.OnResponse {
    public final FilterSearchFragment fragment;
    public final CustomProgressDialog progressDialog;
    public final MeInvoiceService.OnResponse listener;

    /**
     * The listener receives fragment.listRoute itself rather than a new list, so it sees any later
     * refill of that list.
     */
    public TicketRouteCallback(FilterSearchFragment fragment, CustomProgressDialog progressDialog, MeInvoiceService.OnResponse listener) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
        this.listener = listener;
    }

    @Override
    public void onError(Throwable throwable) {
        try {
            progressDialog.dismiss();
            fragment.listRoute.clear();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            progressDialog.dismiss();
            // Clearing before parsing means a failed or empty answer never leaves routes from an
            // earlier request behind.
            fragment.listRoute.clear();
            ResultEntityBase result = (ResultEntityBase) response;
            if (result.isSuccess()) {
                List<TicketRoute> list = MISACommon.convertJsonToList(result.getData(), new TicketRouteListToken(this).getType());
                // A null parse result adds nothing, yet the listener still runs, with the empty
                // list.
                if (list != null) {
                    fragment.listRoute.addAll(list);
                }
                listener.onResponse(fragment.listRoute);
            }
        } catch (Exception e) {
            // A cast or parse exception is only passed to handleException, and the listener is not
            // called.
            MISACommon.handleException(e);
        }
    }
}
