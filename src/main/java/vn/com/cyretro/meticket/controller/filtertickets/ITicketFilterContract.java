/*
 * Groups a View and a Presenter contract, each adding nothing to its base interface.
 */
package vn.com.cyretro.meticket.controller.filtertickets;

import vn.com.cyretro.meticket.base.IBasePresenter;
import vn.com.cyretro.meticket.base.IBaseView;

public interface ITicketFilterContract {

    interface View extends IBaseView {

    }

    interface Presenter extends IBasePresenter {

    }
}
