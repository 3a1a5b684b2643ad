/*
 * Pairs View and Presenter interfaces that declare nothing beyond their base view and presenter
 * types.
 */
package vn.com.cyretro.meticket.controller.ticketsissued;

import vn.com.cyretro.meticket.base.IBasePresenter;
import vn.com.cyretro.meticket.base.IBaseView;

public interface ITicketsIssuedContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IBasePresenter {
    }
}
