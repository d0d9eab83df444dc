/*
 * A Gson TypeToken subclass that captures the List<Map<String, Object>> type. The constructor
 * ignores its deserializer argument, so an instance carries only that generic type.
 */
package notifications;

import com.zenlavio.console.jsonDeserializer.NotificationsDeserializer;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class NotificationsLoader extends TypeToken<List<Map<String, Object>>> {

    public NotificationsLoader(NotificationsDeserializer deserializer) {
    }
}
