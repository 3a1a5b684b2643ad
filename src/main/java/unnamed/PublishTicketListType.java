/*
 * Gson TypeToken whose generic supertype carries ArrayList<PublishTicketResponse>, so the element
 * type is kept for parsing; the owner is held but not read here.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import vn.com.cyretro.meticket.entity.PublishTicketResponse;

public class PublishTicketListType extends TypeToken<ArrayList<PublishTicketResponse>> {
    public final IssueTicketResponseHandler owner;

    public PublishTicketListType(IssueTicketResponseHandler owner) {
        this.owner = owner;
    }
}
