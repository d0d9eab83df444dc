/*
 * Stand-in for an SDK's internal JSON reading (json, as the files name it), which no registry
 * serves under this name: reads one JSON value into plain Java values (Map, List, String, Double,
 * Boolean or null).
 */
package json;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JsonEntry {

    private JsonEntry() {
    }

    public interface Parser {
        Object read(JsonReader reader);
    }

    /** A reading failure is thrown as UncheckedIOException. */
    public static Object parse(JsonReader reader) {
        try {
            return value(reader);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static Object value(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT: {
                Map<String, Object> map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    map.put(reader.nextName(), value(reader));
                }
                reader.endObject();
                return map;
            }
            case BEGIN_ARRAY: {
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(value(reader));
                }
                reader.endArray();
                return list;
            }
            case NUMBER:
                return reader.nextDouble();
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }
}
