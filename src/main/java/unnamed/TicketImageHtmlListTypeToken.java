package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Subclassing TypeToken keeps ArrayList<String> available to Gson at runtime despite erasure.
 */
public class TicketImageHtmlListTypeToken extends TypeToken<ArrayList<String>> {

    /**
     * Only stored; the token's type is fixed by its type argument.
     */
    public final TicketImagesCallback owner;

    public TicketImageHtmlListTypeToken(TicketImagesCallback owner) {
        this.owner = owner;
    }
}
