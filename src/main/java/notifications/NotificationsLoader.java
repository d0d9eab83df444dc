package notifications;

import com.zenlavio.console.jsonDeserializer.NotificationsDeserializer;

import loader.BaseLoader;

import java.util.List;
import java.util.Map;

/**
 * Loads notifications as a list of string-keyed maps.
 */
public class NotificationsLoader extends BaseLoader<List<Map<String, Object>>> {

    public NotificationsLoader(NotificationsDeserializer deserializer) {
    }
}
