/*
 * Handles the yes/no confirmation on the issue ticket screen: a positive answer clears the
 * fragment's selected items and then logs a Firebase key event, while a negative answer does
 * nothing.
 */
package unnamed;

import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.controller.issuetickets.IssueTicketFragment;
import vn.com.cyretro.meticket.customview.dialog.DialogYesNoV2;

public class IssueTicketDialogListener implements DialogYesNoV2.DialogListener {
    public final IssueTicketFragment fragment;

    public IssueTicketDialogListener(IssueTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void clickPositive() {
        fragment.clearItemSelected();
        FirebaseAnalyticsCommon.logKeyEventFirebase(
                fragment.getContext(),
                "Action_Cancel_Ticket_Choosed");
    }

    @Override
    public void clickNegative() {
    }
}
