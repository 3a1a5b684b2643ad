package unnamed;

import java.util.Calendar;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.customview.CustomEditTextV2;

/**
 * Payment due date field: opens the date picker, on today when no due date was chosen yet.
 */
public class PayExpiredClickListener implements CustomEditTextV2.ClickListener {
    public final AddInvoiceFragment fragment;

    public PayExpiredClickListener(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        try {
            // The keyboard is hidden before the picker opens.
            ContextCommon.hideKeyBoard(fragment.getActivity());
            // showDateDialog reads the calendar, and the date-set listener writes into it.
            if (fragment.payExpiredCalendar == null) {
                fragment.payExpiredCalendar = Calendar.getInstance();
            }
            fragment.showDateDialog();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
