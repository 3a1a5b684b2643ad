package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.controller.checktickets.TicketsCheckedFragment;

public class BackClickListener5 implements View.OnClickListener {
    public final TicketsCheckedFragment fragment;

    public BackClickListener5(TicketsCheckedFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Throws NullPointerException if the fragment is no longer attached to an activity.
     */
    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
