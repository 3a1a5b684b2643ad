package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing keeps List<String> at runtime, so Gson can deserialize into it.
 */
public class StringListTypeToken2 extends TypeToken<List<String>> {

    public final TemplateListCallback owner;

    public StringListTypeToken2(TemplateListCallback owner) {
        this.owner = owner;
    }

}
