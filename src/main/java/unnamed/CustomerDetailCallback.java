/*
 * The reply's data is parsed into a CustomerEntity, and a CustomerDetailFragment for that customer
 * is added through the hosting activity. Empty data, an unsuccessful reply, a null parse or a
 * network error only close the progress dialog.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceDetailActivity;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;
import vn.com.cyretro.meticket.controller.more.customer.CustomerDetailFragment;
import vn.com.cyretro.meticket.entity.CustomerEntity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Opens the detail of the invoice's customer once it has been read from the server.
 */
public class CustomerDetailCallback extends MeInvoiceService.OnResponse {
    public final InvoiceDetailFragment fragment;

    public CustomerDetailCallback(InvoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            fragment.progressDialog.dismiss();
            ResultEntityBase result = (ResultEntityBase) response;
            // The empty check skips the parse entirely when the server returns no customer data.
            if (result != null && result.isSuccess() && !MISACommon.isNullOrEmpty(result.getData())) {
                CustomerEntity customer = MISACommon.convertJsonToObject(result.getData(), CustomerEntity.class);
                // The add goes through a cast to InvoiceDetailActivity, so the fragment must be
                // hosted there. Any other host throws ClassCastException, which reaches
                // handleException.
                if (customer != null) {
                    ((InvoiceDetailActivity) fragment.getActivity()).addFragment(CustomerDetailFragment.newInstance(customer, false));
                }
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
