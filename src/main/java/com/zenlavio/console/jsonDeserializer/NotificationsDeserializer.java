/*
 * Converts a JSON array of flat notification records into a ContentValues array, one entry per
 * record in the same order. Gson first reads the array as a list of string-keyed maps. Each value
 * is then stored under its own key with the matching ContentValues type.
 */
package com.zenlavio.console.jsonDeserializer;

import android.content.ContentValues;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import notifications.NotificationsLoader;

public class NotificationsDeserializer implements JsonDeserializer<ContentValues[]> {
    @Override
    public ContentValues[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Gson gson = new Gson();
        if (json.isJsonArray()) {
            try {
                // NotificationsLoader(this).getType() supplies the Type Gson uses to read the
                // array into maps.
                List<Map<String, Object>> dataSet = gson.fromJson(json, new NotificationsLoader(this).getType());
                // The array is sized to the record count, so an empty JSON array yields an empty
                // array rather than null.
                ContentValues[] values = new ContentValues[dataSet.size()];
                for (int i = 0; i < dataSet.size(); i++) {
                    Map<String, Object> dataMap = dataSet.get(i);
                    ContentValues cv = new ContentValues();
                    for (String key : dataMap.keySet()) {
                        Object obj = dataMap.get(key);
                        if (obj instanceof Integer) {
                            cv.put(key, (Integer) obj);
                        } else if (obj instanceof Double) {
                            cv.put(key, (Double) obj);
                        } else if (obj instanceof Float) {
                            cv.put(key, (Float) obj);
                        } else if (obj instanceof Long) {
                            cv.put(key, (Long) obj);
                        } else cv.put(key, String.valueOf(obj));
                    }
                    values[i] = cv;
                }
                return values;
            } catch (JsonParseException jsonParseException) {
                jsonParseException.printStackTrace();
            }
        }
        return null;
    }
}
