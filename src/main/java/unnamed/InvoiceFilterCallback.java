/*
 * Receives the item chosen in the time-type selection sheet. The filter dialog being edited is
 * reached through the owner InvoiceFilterTimeTypeClickListener and its dialog field.
 */
package unnamed;

import java.util.Date;

import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.dialog.InvoiceFilterlBottomDialog;
import vn.com.cyretro.meticket.customview.dialog.SelectedItemlBottomDialog;
import vn.com.cyretro.meticket.entity.SelectItem;
import vn.com.cyretro.meticket.enums.InvoiceFilterTimeType;

/**
 * A time type chosen for the sale invoice filter: the type's date range replaces the filter's
 * from and to dates, and the chosen label is kept.
 */
public class InvoiceFilterCallback implements SelectedItemlBottomDialog.ISelectItemListener {
    public final InvoiceFilterTimeTypeClickListener owner;

    public InvoiceFilterCallback(InvoiceFilterTimeTypeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(SelectItem selectItem) {
        try {
            InvoiceFilterlBottomDialog dialog = owner.dialog;
            // currentType is stored before getTimeRange, so the range is computed for the newly
            // chosen type and not the previous one.
            dialog.currentType = selectItem.getType();
            dialog.tvTimeType.setText(selectItem.getValue());
            Date[] dates = InvoiceFilterTimeType.getTimeRange(dialog.getActivity(), dialog.currentType);
            // Both ends use the same timestamp pattern, with milliseconds and a zone offset;
            // element 0 of the array is the start and element 1 is the end.
            dialog.filterEntity.setFromDate(DateTimeUtils.convertDateToString(dates[0], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            dialog.filterEntity.setToDate(DateTimeUtils.convertDateToString(dates[1], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            // Redraws the shown dates from the updated filterEntity.
            dialog.displayTime(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
