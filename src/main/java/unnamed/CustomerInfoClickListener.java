/*
 * The holder's current adapter position picks a row of the adapter's mDataset. The customer found
 * there goes to itemListener when one is set.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.adapter.CustomerListAdapterV2;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.CustomerEntity;

/**
 * Info icon of a customer row: hands the row's customer to the adapter's onInfoSelected.
 */
public class CustomerInfoClickListener implements View.OnClickListener {
    public final CustomerListAdapterV2.ViewHolder holder;

    public CustomerInfoClickListener(CustomerListAdapterV2.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            // getAdapterPosition can return -1 while the holder is unbound, for example during a
            // removal. get(-1) then throws, and the catch block handles it.
            CustomerEntity customerEntity = holder.adapter.mDataset.get(holder.getAdapterPosition());
            if (holder.adapter.itemListener != null) {
                holder.adapter.itemListener.onInfoSelected(customerEntity);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
