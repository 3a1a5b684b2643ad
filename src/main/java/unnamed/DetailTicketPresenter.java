/*
 * Presenter for the ticket detail screen; it only passes its view to BasePresenter and adds no
 * behaviour of its own.
 */
package unnamed;

import vn.com.cyretro.meticket.base.BasePresenter;
import vn.com.cyretro.meticket.controller.detailticket.IDetailTicketContract;

public class DetailTicketPresenter extends BasePresenter<IDetailTicketContract.View> implements
        IDetailTicketContract.Presenter {
    public DetailTicketPresenter(IDetailTicketContract.View view) {
        super(view);
    }
}
