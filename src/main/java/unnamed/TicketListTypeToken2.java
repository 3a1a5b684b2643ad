package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Subclassing TypeToken keeps ArrayList<String> available to Gson at runtime despite erasure.
 */
public class TicketListTypeToken2 extends TypeToken<ArrayList<String>> {

    public final TicketImagesCallback owner;

    public TicketListTypeToken2(TicketImagesCallback owner) {
        this.owner = owner;
    }
}
