/*
 * Turns a tap on a customer row into a selection by looking up the customer at the row's current
 * adapter position and passing it to the adapter's item listener.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.adapter.CustomerListAdapterV2;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.CustomerEntity;

public class CustomerItemClickListener implements View.OnClickListener {
    public final CustomerListAdapterV2.ViewHolder holder;

    public CustomerItemClickListener(CustomerListAdapterV2.ViewHolder holder) {

        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            // getAdapterPosition returns NO_POSITION (-1) while the list is changing, and get(-1)
            // then throws into the catch below, so that tap is dropped.
            CustomerEntity customerEntity = holder.adapter.mDataset.get(holder.getAdapterPosition());
            holder.adapter.itemListener.onSelected(customerEntity);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
