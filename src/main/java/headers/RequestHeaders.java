package headers;

import java.util.HashMap;
import java.util.Map;

/**
 * The extra headers of an SDK upload request.
 */
public final class RequestHeaders {

    private RequestHeaders() {
    }

    /** A new, modifiable header map; the uploads send no extra header. */
    public static Map<String, String> create() {
        return new HashMap<>();
    }
}
