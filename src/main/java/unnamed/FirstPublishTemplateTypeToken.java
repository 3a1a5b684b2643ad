package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type of the template list returned by the first-publish check.
 */
public class FirstPublishTemplateTypeToken extends TypeToken<List<String>> {
    /**
     * Only the List<String> superclass type matters to Gson. The owner takes no part in parsing.
     */
    public final CheckFirstPublishCallback owner;

    public FirstPublishTemplateTypeToken(CheckFirstPublishCallback owner) {
        this.owner = owner;
    }
}
