/*
 * Binds the ticket filter view to BasePresenter through its constructor and adds no behaviour of
 * its own.
 */
package unnamed;

import vn.com.cyretro.meticket.base.BasePresenter;
import vn.com.cyretro.meticket.controller.filtertickets.ITicketFilterContract;

public class TicketFilterPresenter extends BasePresenter<ITicketFilterContract.View> implements
        ITicketFilterContract.Presenter {
    public TicketFilterPresenter(ITicketFilterContract.View view) {
        super(view);
    }
}
