package json;

import org.json.JSONObject;

/** Stand-in for an SDK's parsed JSON object: the values that net.JsonParser read. */
public class JsonData {
    public final JSONObject values;

    public JsonData(JSONObject values) {
        this.values = values;
    }
}
