/*
 * Service callback that reads a user configuration entity from a successful response. It parses
 * the entity's option value as an integer into the customer edit fragment's typeValidateTaxCode.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.customer.AddEditCustomerFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.entity.UserConfigEntity;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class ConfigTaxCodeCallback extends MeInvoiceService.OnResponse {
  public final AddEditCustomerFragment fragment;

  public ConfigTaxCodeCallback(AddEditCustomerFragment fragment) {
    this.fragment =fragment;
  }

  @Override
  public <T> void onResponse(T response) {
    try {
      ResultEntityBase result = (ResultEntityBase) response;
      if (result.isSuccess()) {
        UserConfigEntity userConfigEntity = MISACommon.convertJsonToObject(result.getData(), UserConfigEntity.class);
        // A missing entity or option value leaves typeValidateTaxCode unchanged. A non-numeric
        // value makes parseInt throw, and the catch below hands that to the shared exception
        // handler.
        if (userConfigEntity != null && userConfigEntity.getOptionValue() != null) {
          fragment.typeValidateTaxCode =Integer.parseInt(userConfigEntity.getOptionValue());
        }
      }
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
  }

  /**
   * Service errors are ignored, so the fragment keeps its current validation type.
   */
  @Override
  public void onError(Throwable ex) {
  }
}
