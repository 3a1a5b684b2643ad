/*
 * Gson TypeToken capturing List<TicketRoute> so JSON arrays deserialise into a typed route list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import vn.com.cyretro.meticket.entity.TicketRoute;

public class TicketRouteListType extends TypeToken<List<TicketRoute>> {
    public final RouteListCallback owner;

    public TicketRouteListType(RouteListCallback owner) {
        this.owner = owner;
    }
}
