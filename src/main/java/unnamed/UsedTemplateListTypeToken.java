package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type of the used template list loaded by the filter sheet.
 */
public class UsedTemplateListTypeToken extends TypeToken<List<String>> {
    public final ListUsedTemplateCallback owner;

    /**
     * Subclassing TypeToken keeps List<String> readable by Gson at runtime despite type erasure.
     */
    public UsedTemplateListTypeToken(ListUsedTemplateCallback owner) {
        this.owner = owner;
    }
}
