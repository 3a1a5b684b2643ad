/*
 * Binds the checked-tickets view to BasePresenter through its constructor and adds no fields or
 * methods of its own.
 */
package unnamed;

import vn.com.cyretro.meticket.base.BasePresenter;
import vn.com.cyretro.meticket.controller.checktickets.ITicketsCheckedContract;

public class TicketsCheckedPresenter extends BasePresenter<ITicketsCheckedContract.View> implements
        ITicketsCheckedContract.Presenter {
    public TicketsCheckedPresenter(ITicketsCheckedContract.View view) {
        super(view);
    }
}
