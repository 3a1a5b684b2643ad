package unnamed;

import vn.com.cyretro.meticket.base.MISASpinner;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.transporttickets.TransportTicketsActivity;
import vn.com.cyretro.meticket.entity.ItemFilter;
import vn.com.cyretro.meticket.entity.TicketRoute;

/**
 * Route picker rows show the route name; choosing one makes it the current route and rebinds the
 * hours, vehicles and seats from it.
 */
public class RouteSpinnerCallback implements MISASpinner.IMISASpinner<ItemFilter> {
    public final TransportTicketsActivity activity;

    public RouteSpinnerCallback(TransportTicketsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(ItemFilter item, int position) {
        try {
            // The item's value must be a TicketRoute. It is stored first, so bindDataRoute rebinds
            // from the new route.
            activity.currentRoute = (TicketRoute) item.getValue();
            activity.bindDataRoute();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public String onBindTitle(ItemFilter item) {
        // A row's text is the filter item's name, not a field of the route.
        return item.getName();
    }
}
