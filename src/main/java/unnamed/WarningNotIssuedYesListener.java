package unnamed;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Calendar;

import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoicePublicFragment;
import vn.com.cyretro.meticket.entity.InvoiceEntity;

/**
 * "Yes" on the date warning: the invoices, not numbered yet, take today's date, as the warning
 * says, and are published (one invoice on the single path, more on the multi path).
 */
public class WarningNotIssuedYesListener implements DialogInterface.OnClickListener {
    public final InvoicePublicFragment fragment;

    public final ArrayList<InvoiceEntity> list;

    public WarningNotIssuedYesListener(InvoicePublicFragment fragment, ArrayList<InvoiceEntity> list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
            // One timestamp is taken for the whole batch, so every invoice gets the same date,
            // with milliseconds and zone offset.
            String today = DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
            // Every invoice is stamped, whatever date it had before.
            for (InvoiceEntity invoiceEntity : list) {
                invoiceEntity.setInvDate(today);
            }
            // Exactly one invoice uses the single-publish call; any other size, an empty list
            // included, uses the multi call.
            if (list.size() == 1) {
                fragment.callServicePublicInvoice(list);
            } else {
                fragment.callServicePublicMultiInvoice(list);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
