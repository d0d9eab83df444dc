/*
 * Stand-in for Firebase Crashlytics' JSON form of its crash reports (no version of the SDK is
 * served here): the report encoder, and the readers of a report's lists and stack frames.
 */
package reportjson;

import android.util.JsonReader;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import reportmodel.FrameEntry;
import reportmodel.ReportList;

public final class ReportJson {
    public static final DataEncoder ENCODER = new JsonDataEncoderBuilder().ignoreNullValues(true).build();

    private ReportJson() {
    }

    /** Reads one value of a report from the reader's current position. */
    public interface ObjectParser<T> {
        T parse(JsonReader reader) throws IOException;
    }

    public static <T> ReportList<T> parseList(JsonReader reader, ObjectParser<T> parser) throws IOException {
        List<T> items = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            items.add(parser.parse(reader));
        }
        reader.endArray();
        return new ReportList<>(items);
    }

    /** One object's plain fields by name; nested objects and lists are skipped. */
    public static java.util.Map<String, String> parseFields(JsonReader reader) {
        java.util.Map<String, String> fields = new java.util.LinkedHashMap<>();
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                android.util.JsonToken token = reader.peek();
                if (token == android.util.JsonToken.BEGIN_OBJECT || token == android.util.JsonToken.BEGIN_ARRAY) {
                    reader.skipValue();
                } else if (token == android.util.JsonToken.NULL) {
                    reader.nextNull();
                    fields.put(name, null);
                } else if (token == android.util.JsonToken.BOOLEAN) {
                    fields.put(name, String.valueOf(reader.nextBoolean()));
                } else {
                    fields.put(name, reader.nextString());
                }
            }
            reader.endObject();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return fields;
    }

    /** One stack frame: pc and importance are required, symbol, file and offset optional. */
    public static FrameEntry parseFrame(JsonReader reader) throws IOException {
        Long pc = null;
        String symbol = null;
        String file = null;
        Long offset = null;
        Integer importance = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "pc":
                    pc = reader.nextLong();
                    break;
                case "symbol":
                    symbol = reader.nextString();
                    break;
                case "file":
                    file = reader.nextString();
                    break;
                case "offset":
                    offset = reader.nextLong();
                    break;
                case "importance":
                    importance = reader.nextInt();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        if (pc == null || importance == null) {
            throw new IllegalStateException("Missing required properties:" + (pc == null ? " pc" : "") + (importance == null ? " importance" : ""));
        }
        return new FrameEntry(pc, symbol, file, offset == null ? 0L : offset, importance);
    }
}
