/*
 * Handles the server reply to deleting the customer shown in a CustomerDetailFragment. On success
 * it posts an EventDeleteCustomer on the default EventBus, shows a success toast and pops the
 * fragment back stack. A failure whose first error code is AroseInvoice shows a toast that names
 * the customer's account object code. onError does nothing.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.customer.CustomerDetailFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.event.EventDeleteCustomer;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class DeleteResultCallback extends MeInvoiceService.OnResponse {
    public final CustomerDetailFragment fragment;

    public DeleteResultCallback(CustomerDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onResponse(T data) {
        try {
            ResultEntityBase result = (ResultEntityBase) data;
            // The null and size checks let a failure with no error codes pass silently; the code
            // comparison ignores case.
            if (!result.isSuccess() && result.getErrorCode() != null && result.getErrorCode().size() > 0 && result.getErrorCode().get(0).equalsIgnoreCase("AroseInvoice")) {
                ContextCommon.showToast(this.fragment.getContext(), String.format(this.fragment.getString(R.string.arose_customer_inventory), this.fragment.customerEntity.getAccountObjectCode()));
            }

            if (result.isSuccess()) {
                EventBus.getDefault().post(new EventDeleteCustomer());
                ContextCommon.showToast(this.fragment.getContext(), this.fragment.getString(R.string.delete_customer_suceess));
                this.fragment.getFragmentManager().popBackStack();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    @Override
    public void onError(Throwable throwable) {

    }
}
