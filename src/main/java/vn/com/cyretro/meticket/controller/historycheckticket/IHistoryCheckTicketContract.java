/*
 * Pairs empty View and Presenter interfaces for this screen; their behaviour comes entirely from
 * the base interfaces they extend.
 */
package vn.com.cyretro.meticket.controller.historycheckticket;

import vn.com.cyretro.meticket.base.IBasePresenter;
import vn.com.cyretro.meticket.base.IBaseView;

public interface IHistoryCheckTicketContract {
    interface View extends IBaseView {

    }

    interface Presenter extends IBasePresenter {

    }
}
