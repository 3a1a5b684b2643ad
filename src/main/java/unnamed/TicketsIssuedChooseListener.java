/*
 * Yes/no dialog listener for TicketsIssuedFragment. Confirming wraps the single captured
 * TicketChecked in a new list and starts ConvertTicketActivity with it; declining does nothing.
 */
package unnamed;

import java.util.ArrayList;

import vn.com.cyretro.meticket.controller.invoice.add.ConvertTicketActivity;
import vn.com.cyretro.meticket.controller.ticketsissued.TicketsIssuedFragment;
import vn.com.cyretro.meticket.customview.dialog.DialogYesNoV2;
import vn.com.cyretro.meticket.entity.TicketChecked;

public class TicketsIssuedChooseListener implements DialogYesNoV2.DialogListener {

    public final TicketsIssuedFragment fragment;
    public final TicketChecked checked;

    public TicketsIssuedChooseListener(TicketsIssuedFragment fragment, TicketChecked checked) {
        this.fragment = fragment;
        this.checked = checked;
    }

    @Override
    public void clickPositive() {
        // startNewActivity takes an ArrayList, so the single ticket is wrapped in a fresh
        // one-element list.
        ArrayList<TicketChecked> listTicketChecked = new ArrayList<>();
        listTicketChecked.add(checked);
        ConvertTicketActivity.startNewActivity(fragment.getActivity(), listTicketChecked);
    }

    @Override
    public void clickNegative() {
    }
}
