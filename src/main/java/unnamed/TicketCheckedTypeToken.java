/*
 * Gson TypeToken that captures ArrayList<TicketChecked> as a generic type, so JSON can be parsed
 * into that list; the filter fragment reference is kept in a field.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import vn.com.cyretro.meticket.controller.filtertickets.TicketFilterFragment;
import vn.com.cyretro.meticket.entity.TicketChecked;

public class TicketCheckedTypeToken extends TypeToken<ArrayList<TicketChecked>> {
    public final TicketFilterFragment filterFragment;

    public TicketCheckedTypeToken(TicketFilterFragment filterFragment) {
        this.filterFragment = filterFragment;
    }
}
