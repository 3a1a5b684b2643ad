package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import vn.com.cyretro.meticket.controller.checktickets.TicketsCheckedFragment;
import vn.com.cyretro.meticket.entity.TicketChecked;

/**
 * Subclassing keeps ArrayList<TicketChecked> at runtime, so Gson can deserialize the checked-ticket
 * page (TicketChecked is the item type the list's adapter has a binder for).
 */
public class TicketCheckedListToken extends TypeToken<ArrayList<TicketChecked>> {
    /**
     * Only held; getType comes from the subclass's type argument, not from the fragment.
     */
    public final TicketsCheckedFragment fragment;

    public TicketCheckedListToken(TicketsCheckedFragment fragment) {
        this.fragment = fragment;
    }
}
