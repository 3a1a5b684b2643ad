/*
 * Listener for the time-range choice in the used-invoice filter dialog.
 */
package unnamed;

import java.util.Date;

import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.customview.dialog.SelectedItemlBottomDialog;
import vn.com.cyretro.meticket.customview.dialog.UsedInvoiceFilterBottomDialog;
import vn.com.cyretro.meticket.entity.SelectItem;
import vn.com.cyretro.meticket.enums.InvoiceFilterTimeType;

public class UsedInvoiceFilterItemListener implements SelectedItemlBottomDialog.ISelectItemListener {
    public final UsedInvoiceFilterBottomDialog dialog;

    public UsedInvoiceFilterItemListener(UsedInvoiceFilterBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSelected(SelectItem selectItem) {
        // The chosen type is stored before getTimeRange uses it to compute the range.
        dialog.currentType = selectItem.getType();
        dialog.tvTimeType.setText(selectItem.getValue());
        // The code uses the first element as the start date and the second as the end date, so the
        // array must have at least two entries.
        Date[] dates = InvoiceFilterTimeType.getTimeRange(dialog.getActivity(), dialog.currentType);
        // Both bounds are written as yyyy-MM-dd strings into the filter entity.
        dialog.filterEntity.setFromDate(DateTimeUtils.convertDateToString(dates[0], "yyyy-MM-dd"));
        dialog.filterEntity.setToDate(DateTimeUtils.convertDateToString(dates[1], "yyyy-MM-dd"));
        // The dialog's time display is refreshed with false as its flag.
        dialog.displayTime(false);
    }
}
