package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import vn.com.cyretro.meticket.entity.NotificationEntity;

/**
 * Gson type token that captures List<NotificationEntity> for reading a JSON array.
 */
public class NotificationListTypeToken extends TypeToken<List<NotificationEntity>> {
    /**
     * Subclassing is what lets getType() return the full generic List<NotificationEntity>, not a
     * raw List.
     */
    public final NotificationListResponseHandler owner;

    public NotificationListTypeToken(NotificationListResponseHandler owner) {
        this.owner = owner;
    }
}
