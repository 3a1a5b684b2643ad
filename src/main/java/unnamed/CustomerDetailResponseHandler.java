package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.entity.CustomerEntity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Reply to AccountObject/Get/{id} for the customer of an invoice being edited, copied, replaced or
 * adjusted. The customer becomes the fragment's customerEntity (read by validate and by the edit
 * customer screen) and the customer row is shown in place of the "choose customer" row. Errors
 * leave the screen as it is.
 */
public class CustomerDetailResponseHandler extends MeInvoiceService.OnResponse {
    public final AddInvoiceFragment fragment;

    public CustomerDetailResponseHandler(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            ResultEntityBase result = (ResultEntityBase) response;
            // Empty data or a failed conversion keeps the previous customerEntity and leaves the
            // rows as they were.
            if (result != null && result.isSuccess() && !MISACommon.isNullOrEmpty(result.getData())) {
                CustomerEntity customer = MISACommon.convertJsonToObject(result.getData(), CustomerEntity.class);
                if (customer != null) {
                    // Assigned before the rows switch, so the visible customer row always has an
                    // entity behind it.
                    fragment.customerEntity = customer;
                    // lnTaxCode and lnNoDataTaxCode are always switched together, so exactly one
                    // of them shows.
                    fragment.lnTaxCode.setVisibility(View.VISIBLE);
                    fragment.lnNoDataTaxCode.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onError(Throwable error) {

    }
}
