/*
 * Stand-in for the app's server data (see ConsoleServer): an in-memory store seeded from the one
 * data file stubs/server/data/console-server.json (on the test class path). Rows keep the app's
 * JSON keys; keys that start with "_" stay on the server (passwords, tokens, favourites...).
 */
package consoleserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class Store {
    public final JsonObject data;

    public Store() {
        try (InputStreamReader in = new InputStreamReader(
                Store.class.getResourceAsStream("/console-server.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("console-server.json not readable", e);
        }
    }

    public synchronized List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        if (!data.has(table)) data.add(table, new JsonArray());
        for (JsonElement e : data.getAsJsonArray(table)) {
            if (filter == null || filter.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The row whose key holds the given number, or null. */
    public JsonObject find(String table, String key, Integer id) {
        if (id == null) return null;
        List<JsonObject> found = rows(table, r -> r.has(key) && r.get(key).getAsInt() == id);
        return found.isEmpty() ? null : found.get(0);
    }

    public JsonObject findText(String table, String key, String value) {
        if (value == null) return null;
        List<JsonObject> found = rows(table, r -> r.has(key) && value.equalsIgnoreCase(r.get(key).getAsString()));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds the row with the next free number under key, and returns it. */
    public synchronized JsonObject add(String table, String key, JsonObject row) {
        int next = 1;
        for (JsonObject r : rows(table, null)) next = Math.max(next, r.get(key).getAsInt() + 1);
        row.addProperty(key, next);
        data.getAsJsonArray(table).add(row);
        return row;
    }

    public synchronized boolean remove(String table, JsonObject row) {
        return data.getAsJsonArray(table).remove(row);
    }

    public static int num(JsonObject row, String key) {
        return row != null && row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsInt() : 0;
    }

    public static String text(JsonObject row, String key) {
        return row != null && row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : null;
    }

    /** The row's private list under key (created empty when missing). */
    public static JsonArray list(JsonObject row, String key) {
        if (!row.has(key)) row.add(key, new JsonArray());
        return row.getAsJsonArray(key);
    }

    public static boolean holds(JsonArray list, int value) {
        for (JsonElement e : list) if (e.getAsInt() == value) return true;
        return false;
    }

    /** Puts value in the list or takes it out; true when it is in afterwards. */
    public static boolean toggle(JsonArray list, int value, boolean on) {
        for (int i = list.size() - 1; i >= 0; i--) if (list.get(i).getAsInt() == value) list.remove(i);
        if (on) list.add(value);
        return on;
    }
}
