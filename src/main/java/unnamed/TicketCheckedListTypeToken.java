package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import vn.com.cyretro.meticket.controller.invoice.add.ConvertTicketActivity;
import vn.com.cyretro.meticket.entity.TicketChecked;

/**
 * Keeps ArrayList<TicketChecked> for Gson when ConvertTicketActivity reads its ticket list extra.
 */
public class TicketCheckedListTypeToken extends TypeToken<ArrayList<TicketChecked>> {
    /**
     * Only stored; the token must stay a subclass, or Gson loses the list's element type.
     */
    public final ConvertTicketActivity activity;

    public TicketCheckedListTypeToken(ConvertTicketActivity activity) {
        this.activity = activity;
    }
}
