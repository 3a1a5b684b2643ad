/*
 * Subclassing TypeToken keeps the ArrayList<TicketChecked> type argument at runtime, so getType
 * can give Gson the full generic type for parsing a JSON list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import vn.com.cyretro.meticket.controller.detailticket.DetailTicketActivity;
import vn.com.cyretro.meticket.entity.TicketChecked;

public class TicketListTypeToken extends TypeToken<ArrayList<TicketChecked>> {
    public final DetailTicketActivity activity;

    public TicketListTypeToken(DetailTicketActivity activity) {
        this.activity = activity;
    }
}
