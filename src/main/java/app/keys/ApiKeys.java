/*
 * Reads two values from the SecNat singleton once, when this class is first loaded.
 */
package app.keys;

import com.zenlavio.console.secKeys.SecNat;

public class ApiKeys {
    public static String token = SecNat.getInstance().getBaseUrl();
    public static final String salt = SecNat.getInstance().getApiKey();
}
