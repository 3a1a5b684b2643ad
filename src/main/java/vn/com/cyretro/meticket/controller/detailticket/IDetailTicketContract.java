/*
 * Pairs empty view and presenter interfaces for ticket detail, each only extending its base.
 */
package vn.com.cyretro.meticket.controller.detailticket;

import vn.com.cyretro.meticket.base.IBasePresenter;
import vn.com.cyretro.meticket.base.IBaseView;

public interface IDetailTicketContract {
    interface View extends IBaseView {

    }

    interface Presenter extends IBasePresenter {
    }
}
