package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import vn.com.cyretro.meticket.entity.TicketRoute;

/**
 * Subclassing TypeToken keeps List<TicketRoute> available to Gson at runtime despite erasure.
 */
public class TicketRouteListToken extends TypeToken<List<TicketRoute>>{
    public final TicketRouteCallback owner;

    public TicketRouteListToken(TicketRouteCallback owner) {
        this.owner = owner;
    }
}
