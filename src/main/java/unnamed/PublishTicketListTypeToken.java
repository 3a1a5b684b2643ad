package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import vn.com.cyretro.meticket.entity.PublishTicketResponse;

/**
 * Keeps the element type of ArrayList<PublishTicketResponse> for Gson when the transport ticket
 * publish result is parsed.
 */
public class PublishTicketListTypeToken extends TypeToken<ArrayList<PublishTicketResponse>> {
    public final PublishTicketCallback owner;

    /**
     * A subclass is needed because TypeToken reads the list type from its generic superclass;
     * owner is not read.
     */
    public PublishTicketListTypeToken(PublishTicketCallback owner) {
        this.owner = owner;
    }
}
