/*
 * Reads a user configuration option for the edit-customer-info screen and stores it as an integer
 * in the fragment's typeValidateTaxCode. Only a successful result whose parsed entity has a
 * non-null option value changes the field. An option value that is not a whole number makes
 * parseInt throw; that goes to the common handler and the previous value is kept. Errors are
 * ignored.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.EditCustomerInfoFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.entity.UserConfigEntity;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class UserConfigResponse extends MeInvoiceService.OnResponse {

    public final EditCustomerInfoFragment fragment;

    public UserConfigResponse(EditCustomerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onResponse(T t) {
        try {
            ResultEntityBase base = (ResultEntityBase) t;
            if (base.isSuccess()) {
                UserConfigEntity UserConfigEntity = MISACommon.convertJsonToObject(base
                        .getData(), UserConfigEntity.class);
                if (UserConfigEntity != null && UserConfigEntity.getOptionValue() != null) {
                    fragment.typeValidateTaxCode = Integer.parseInt(UserConfigEntity.getOptionValue());
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
