package net;

import errors.DataException;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for an SDK's JSON reader: builds the given type from its JSONObject constructor. */
public final class JsonParser {
    private JsonParser() {
    }

    public static <T> T parse(Class<T> type, String text) throws DataException {
        try {
            return type.getConstructor(JSONObject.class).newInstance(new JSONObject(text));
        } catch (JSONException | ReflectiveOperationException e) {
            throw new DataException("Cannot read " + type.getSimpleName(), e);
        }
    }
}
