package unnamed;

import vn.com.cyretro.meticket.base.BasePresenter;
import vn.com.cyretro.meticket.controller.historycheckticket.IHistoryCheckTicketContract;

/**
 * Presenter of HistoryCheckTicketActivity. Adds nothing to BasePresenter beyond binding the view.
 */
public class EP extends BasePresenter<IHistoryCheckTicketContract.View> implements
        IHistoryCheckTicketContract.Presenter {
    /**
     * The view goes to BasePresenter; this class keeps no state of its own.
     */
    public EP(IHistoryCheckTicketContract.View view) {
        super(view);
    }
}
