/*
 * Ignores the reply contents and opens the vehicle chooser on FilterSearchFragment for any
 * response.
 */
package unnamed;

import vn.com.cyretro.meticket.controller.checktickets.FilterSearchFragment;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Next step once FilterSearchFragment has its routes: opens the vehicle chooser.
 */
public class FilterVehicleResponse extends MeInvoiceService.OnResponse {
    public final FilterSearchFragment fragment;

    public FilterVehicleResponse(FilterSearchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * An error leaves the screen unchanged, with no chooser and no message.
     */
    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public <T> void onResponse(T t) {
        fragment.showDialogChooseVehicle();
    }
}
