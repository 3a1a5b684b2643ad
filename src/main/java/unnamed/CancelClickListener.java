/*
 * Runs on a tap of the send screen's back icon: it disables the tapped view, hides the keyboard
 * and hands over to the fragment's own back handling. Any exception goes to the shared handler.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.TicketSendFragment;

/**
 * Back icon of TicketSendFragment: hides the keyboard and leaves the screen without sending.
 */
public class CancelClickListener implements View.OnClickListener {
    public final TicketSendFragment fragment;

    public CancelClickListener(TicketSendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            // Hidden before onBackPressed, while the fragment is still attached to its activity.
            ContextCommon.hideKeyBoard(fragment.getActivity());
            fragment.onBackPressed();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
