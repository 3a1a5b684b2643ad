package unnamed;

import vn.com.cyretro.meticket.base.BasePresenter;
import vn.com.cyretro.meticket.controller.transporttickets.ITransportTicketContract;

/**
 * Presenter of the transport-ticket screen; the activity loads routes and publishes by itself, so
 * this only binds the view.
 */
public class TransportTicketPresenter extends BasePresenter<ITransportTicketContract.View> implements
        ITransportTicketContract.Presenter {
    /**
     * Only hands the view to BasePresenter; no other state is held here.
     */
    public TransportTicketPresenter(ITransportTicketContract.View view) {
        super(view);
    }
}
