/*
 * Declares empty presenter and view contracts that add no methods to IBasePresenter and IBaseView.
 */
package vn.com.cyretro.meticket.controller.qrcode;

import vn.com.cyretro.meticket.base.IBasePresenter;
import vn.com.cyretro.meticket.base.IBaseView;

public interface IQrCodeContract {
    interface Presenter extends IBasePresenter {

    }

    interface View extends IBaseView {
    }
}
