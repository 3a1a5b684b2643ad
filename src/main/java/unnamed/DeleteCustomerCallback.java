/*
 * Applies the server's answer to a customer delete. On success it finds the entity in the adapter
 * with indexOf, so equals decides the match. It removes that row if it is there, and it swaps the
 * list for the empty-state layout once nothing remains. Failures of the call itself are ignored.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.customer.CustomerFragment;
import vn.com.cyretro.meticket.entity.CustomerEntity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Result of deleting a customer from the list: on success the row is removed; a customer already
 * used on an invoice (error AroseInvoice) cannot be deleted and a toast names its code.
 */
public class DeleteCustomerCallback extends MeInvoiceService.OnResponse {
    public final CustomerFragment fragment;
    /**
     * Entity the delete was sent for; it locates the row on success and supplies the code for the
     * refusal toast.
     */
    public final CustomerEntity customerEntity;

    public DeleteCustomerCallback(CustomerFragment fragment, CustomerEntity customerEntity) {
        this.fragment = fragment;
        this.customerEntity = customerEntity;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            ResultEntityBase result = (ResultEntityBase) response;
            if (result.isSuccess()) {
                // -1 means the row is already gone, for example after an earlier reply; the
                // removal is skipped but the success toast still shows.
                int position = fragment.adapter.getData().indexOf(customerEntity);
                if (position >= 0) {
                    fragment.adapter.delete(position);
                }
                if (fragment.adapter.getData().isEmpty()) {
                    fragment.lnData.setVisibility(View.GONE);
                    fragment.lnEmptyData.setVisibility(View.VISIBLE);
                }
                ContextCommon.showToast(fragment.getContext(), fragment.getString(R.string.delete_customer_suceess));
            } else if (result.getErrorCode() != null && result.getErrorCode().size() > 0 && result.getErrorCode().get(0).equalsIgnoreCase("AroseInvoice")) {
                ContextCommon.showToast(fragment.getContext(), String.format(fragment.getString(R.string.arose_customer_inventory), customerEntity.getAccountObjectCode()));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Transport or service errors produce no feedback on this screen.
     */
    @Override
    public void onError(Throwable error) {

    }
}
