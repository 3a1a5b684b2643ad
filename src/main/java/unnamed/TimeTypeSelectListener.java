/*
 * Applies a chosen time type to InvoiceSaleFilterFragment: it stores the type and its label, turns
 * that type's date range into yyyy-MM-dd strings on the filter entity, and then redraws the time
 * fields.
 */
package unnamed;

import java.util.Date;

import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.invoicesale.InvoiceSaleFilterFragment;
import vn.com.cyretro.meticket.controller.more.inventory.SelectItemFragment;
import vn.com.cyretro.meticket.entity.SelectItem;
import vn.com.cyretro.meticket.enums.InvoiceFilterTimeType;

/**
 * Time type chosen on the used-invoice filter screen: the from and to dates become that type's
 * range, as on the filter sheet.
 */
public class TimeTypeSelectListener implements SelectItemFragment.ISelectItemListener {
    public final InvoiceSaleFilterFragment fragment;

    public TimeTypeSelectListener(InvoiceSaleFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(SelectItem item) {
        try {
            fragment.currentType = item.getType();
            fragment.tvTimeType.setText(item.getValue());
            // The returned array is read as start at index 0 and end at index 1, feeding the from
            // date and the to date in that order.
            Date[] dates = InvoiceFilterTimeType.getTimeRange(fragment.getActivity(), fragment.currentType);
            fragment.filterEntity.setFromDate(DateTimeUtils.convertDateToString(dates[0], "yyyy-MM-dd"));
            fragment.filterEntity.setToDate(DateTimeUtils.convertDateToString(dates[1], "yyyy-MM-dd"));
            // The date pickers call displayTime(true) after changing one date; this path passes
            // false because the type has just been set directly.
            fragment.displayTime(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
