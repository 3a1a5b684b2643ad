/*
 * Handles a click on a month row. It reads the row position from the view's tag, clears the
 * selected flag on every month in the adapter's data, marks the clicked month, refreshes the list
 * and reports that month to the adapter's item listener. Exceptions go to
 * MISACommon.handleException.
 */
package unnamed;

import android.view.View;

import java.util.Iterator;

import vn.com.cyretro.meticket.adapter.MonthListAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.MonthEntity;

public class MonthItemClickListener implements View.OnClickListener
{
    public final MonthListAdapter.ViewHolder holder;

    public MonthItemClickListener(MonthListAdapter.ViewHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            // The tag must hold the Integer position. A null tag fails unboxing with
            // NullPointerException, and a non-Integer tag fails the cast; both are caught below.
            int position = (int) v.getTag();
            MonthEntity selectedMonth = holder.adapter.getItem(position);

            Iterator iterator = holder.adapter.getData().iterator();
            while(iterator.hasNext()) {
                MonthEntity item = (MonthEntity)iterator.next();
                item.setSelected(false);
            }

            holder.adapter.getItem(position).setSelected(true);
            holder.adapter.notifyDataSetChanged();
            // The listener is told only after every flag has been updated, and it receives the
            // month value rather than the position.
            holder.adapter.itemListener.onSelected(selectedMonth.getMonth());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
