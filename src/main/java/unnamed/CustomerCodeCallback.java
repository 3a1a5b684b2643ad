/*
 * Any reply or error first closes the fragment's progress dialog if one exists. Only a successful
 * reply writes the returned code into edCode, so a failed reply or error leaves the field as it
 * was. Exceptions go to MISACommon.handleException.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.customer.AddEditCustomerFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Result of AccountObject/GetNewCode: the new customer code fills the code field.
 */
public class CustomerCodeCallback extends MeInvoiceService.OnResponse {
    public final AddEditCustomerFragment fragment;

    public CustomerCodeCallback(AddEditCustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
            ResultEntityBase result = (ResultEntityBase) response;
            if (result != null && result.isSuccess()) {
                // The reply data passes through getStringData before becoming the field's content.
                fragment.edCode.setContent(MISACommon.getStringData(result.getData()));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onError(Throwable error) {
        try {
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
