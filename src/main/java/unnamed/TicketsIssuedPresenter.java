package unnamed;

import vn.com.cyretro.meticket.base.BasePresenter;
import vn.com.cyretro.meticket.controller.ticketsissued.ITicketsIssuedContract;

/**
 * Presenter of the issued-tickets screen; the fragment loads its own pages, so this only binds the
 * view.
 */
public class TicketsIssuedPresenter extends BasePresenter<ITicketsIssuedContract.View> implements
        ITicketsIssuedContract.Presenter {
    public TicketsIssuedPresenter(ITicketsIssuedContract.View view) {
        // The view is handed to BasePresenter; this class keeps no state of its own.
        super(view);
    }
}
