/*
 * Forwards a tap on InvoiceConvertFragment's date field to the fragment's chooseDate, so all date
 * picking stays inside the fragment.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceConvertFragment;
import vn.com.cyretro.meticket.customview.CustomEditText;

/**
 * Date field of the convert screen: opens the date picker.
 */
public class InvoiceConvertChooseDateListener implements CustomEditText.ClickListener {
    public final InvoiceConvertFragment fragment;

    public InvoiceConvertChooseDateListener(InvoiceConvertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        try {
            fragment.chooseDate();
        } catch (Exception e) {
            // Any failure while opening the picker is reported through MISACommon.handleException
            // instead of escaping the click callback.
            MISACommon.handleException(e);
        }
    }
}
