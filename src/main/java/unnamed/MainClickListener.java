package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.ViewAddEdittext;

/**
 * Tap on the content row of a ViewAddEdittext: passed on to the field's own click listener, if one
 * is set.
 */
public class MainClickListener implements View.OnClickListener {
    public final ViewAddEdittext view;

    public MainClickListener(ViewAddEdittext view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        try {
            // The view is disabled before the callback runs, so a quick second tap does not call
            // mListener twice. mListener is read at tap time.
            MISACommon.disableView(v);
            if (view.mListener != null) {
                view.mListener.onClick();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
