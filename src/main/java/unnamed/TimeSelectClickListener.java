/*
 * Click handler from ItemTypeTimeBinder that reports the ItemTime captured at construction to the
 * binder's iTimeSelect callback.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.controller.checktickets.binder.ItemTypeTimeBinder;
import vn.com.cyretro.meticket.entity.ItemTime;

public class TimeSelectClickListener implements View.OnClickListener {
    public final ItemTypeTimeBinder binder;
    public final ItemTime time;

    public TimeSelectClickListener(ItemTypeTimeBinder binder, ItemTime time) {
        this.binder = binder;
        this.time = time;
    }

    @Override
    public void onClick(View view) {
        // iTimeSelect is read from the binder on each click rather than captured, so a null value
        // at click time throws.
        binder.iTimeSelect.selectTime(time);
    }
}
