/*
 * Adds nothing to BasePresenter beyond binding it to the IQrCodeContract view and presenter types.
 */
package unnamed;

import vn.com.cyretro.meticket.base.BasePresenter;
import vn.com.cyretro.meticket.controller.qrcode.IQrCodeContract;

public class QrCodePresenter extends BasePresenter<IQrCodeContract.View> implements
        IQrCodeContract.Presenter {
    public QrCodePresenter(IQrCodeContract.View view) {
        super(view);
    }
}
