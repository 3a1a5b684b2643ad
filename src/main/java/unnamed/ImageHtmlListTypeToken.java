package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Keeps ArrayList<String> for Gson when TicketImagesCallback reads the ticket images.
 */
public class ImageHtmlListTypeToken extends TypeToken<ArrayList<String>> {
    /**
     * Gson reads only the ArrayList<String> type. The owner takes no part in parsing.
     */
    public final TicketImagesCallback owner;

    public ImageHtmlListTypeToken(TicketImagesCallback owner) {
        this.owner = owner;
    }
}
