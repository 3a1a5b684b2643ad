/*
 * Gson TypeToken subclass whose concrete type argument lets Gson recover ArrayList<TicketTemplate>
 * at runtime despite erasure; it also keeps a reference to the issue ticket fragment.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import vn.com.cyretro.meticket.controller.issuetickets.IssueTicketFragment;
import vn.com.cyretro.meticket.entity.TicketTemplate;

public class TemplateListType extends TypeToken<ArrayList<TicketTemplate>> {
    public final IssueTicketFragment fragment;

    public TemplateListType(IssueTicketFragment fragment) {
        this.fragment = fragment;
    }
}
