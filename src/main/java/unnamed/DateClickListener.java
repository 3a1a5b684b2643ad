package unnamed;

import android.app.DatePickerDialog;

import java.util.Calendar;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.customview.CustomEditText;

/**
 * Date field of a stock invoice: opens a date picker on the date held in the field's tag (today
 * when there is none); the pick goes to chooseDateDone.
 */
public class DateClickListener implements CustomEditText.ClickListener {
    public final AddInvoiceFragment fragment;

    public DateClickListener(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        try {
            ContextCommon.hideKeyBoard(fragment.getActivity());
            Calendar calendar = Calendar.getInstance();
            // The date is read from the tag, not from the field's text.
            String date = (String) fragment.edDay.getTag();
            if (!MISACommon.isNullOrEmpty(date)) {
                // A tag that does not parse throws, and the picker is not shown.
                calendar.setTime(DateTimeUtils.getDateFromString(date).toDate());
            }
            // Calendar.MONTH is 0-based, as DatePickerDialog also expects: March is 2.
            new DatePickerDialog(
                    fragment.getActivity(),
                    DatePickerDialog.THEME_HOLO_LIGHT, fragment.chooseDateDone,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DATE)).show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
