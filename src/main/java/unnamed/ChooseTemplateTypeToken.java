package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import vn.com.cyretro.meticket.adapter.UsedTemplateFilterAdapter;

/**
 * Gson type of the chosen template list the filter adapter copies.
 */
public class ChooseTemplateTypeToken extends TypeToken<List<String>> {
    public final UsedTemplateFilterAdapter adapter;

    /**
     * Subclassing TypeToken lets Gson read List<String> at runtime despite generic erasure.
     */
    public ChooseTemplateTypeToken(UsedTemplateFilterAdapter adapter) {
        this.adapter = adapter;
    }
}
