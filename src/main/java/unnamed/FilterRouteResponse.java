/*
 * Service callback for the filter search screen. Any successful response, whatever its content,
 * opens the route selection dialog on the fragment. Errors are ignored, so on failure no dialog
 * opens.
 */
package unnamed;

import vn.com.cyretro.meticket.controller.checktickets.FilterSearchFragment;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class FilterRouteResponse extends MeInvoiceService.OnResponse {
    public final FilterSearchFragment fragment;

    public FilterRouteResponse(FilterSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public <T> void onResponse(T t) {

        fragment.showDialogChooseRoute();
    }
}
