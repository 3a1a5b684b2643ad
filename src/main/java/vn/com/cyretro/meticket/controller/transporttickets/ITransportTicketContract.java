package vn.com.cyretro.meticket.controller.transporttickets;

import vn.com.cyretro.meticket.base.IBasePresenter;
import vn.com.cyretro.meticket.base.IBaseView;

/**
 * Contract between the transport-ticket screen and its presenter; the screen makes its own
 * service calls, so both sides add nothing beyond the base view and presenter.
 */
public interface ITransportTicketContract {
    /**
     * Empty, so any IBaseView already satisfies it.
     */
    interface View extends IBaseView {

    }

    interface Presenter extends IBasePresenter {

    }
}
