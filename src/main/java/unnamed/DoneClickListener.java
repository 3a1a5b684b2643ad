package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.RemoveTicketFragment;

/**
 * Done icon and save text of RemoveTicketFragment: hides the keyboard and, once a reason is
 * given, asks for confirmation.
 */
public class DoneClickListener implements View.OnClickListener {
    public final RemoveTicketFragment fragment;

    public DoneClickListener(RemoveTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // The view is disabled and the keyboard hidden whether or not validation passes.
            MISACommon.disableView(v);
            ContextCommon.hideKeyBoard(fragment.getActivity());
            // The confirmation only follows a passing validate(); otherwise this click does
            // nothing more here.
            if (fragment.validate()) {
                fragment.showConfirmRemove();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
