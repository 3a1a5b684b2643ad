/*
 * Back button handler for the checked-tickets screen: a click finishes the whole activity hosting
 * the fragment, not just the fragment.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.controller.checktickets.TicketsCheckedFragment;

public class TicketsCheckedBackClickListener implements View.OnClickListener {
    public final TicketsCheckedFragment fragment;

    public TicketsCheckedBackClickListener(TicketsCheckedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
