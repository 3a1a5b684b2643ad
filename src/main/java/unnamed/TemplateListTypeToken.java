package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps List<String> at run time for Gson; the callback is only stored.
 */
public class TemplateListTypeToken extends TypeToken<List<String>> {
    /**
     * The callback is only kept; the token's type does not depend on it.
     */
    public final TemplateListCallback callback;

    public TemplateListTypeToken(TemplateListCallback callback) {
        this.callback = callback;
    }
}
