package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.TicketConvertFragment;

/**
 * Download icon of TicketConvertFragment. Only guards against double taps: the fragment's file
 * bytes (data) are never filled by the convert call, so there is nothing to save yet.
 */
public class TicketDownloadClickListener implements View.OnClickListener {
    public final TicketConvertFragment fragment;

    public TicketDownloadClickListener(TicketConvertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
