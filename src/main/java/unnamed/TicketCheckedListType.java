/*
 * Gson TypeToken capturing the generic type ArrayList<TicketChecked> so JSON can be deserialised
 * into a typed list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import vn.com.cyretro.meticket.controller.ticketsissued.TicketsIssuedFragment;
import vn.com.cyretro.meticket.entity.TicketChecked;

public class TicketCheckedListType extends TypeToken<ArrayList<TicketChecked>> {
    public final TicketsIssuedFragment fragment;

    public TicketCheckedListType(TicketsIssuedFragment fragment) {
        this.fragment = fragment;
    }
}
