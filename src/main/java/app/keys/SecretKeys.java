/*
 * Reads two values from the SecNat singleton when this class is first loaded, and also calls getIv
 * there, discarding its result.
 */
package app.keys;

import com.zenlavio.console.secKeys.SecNat;

public class SecretKeys {
    public static String primaryKey = SecNat.getInstance().getSecret();
    public static String secondaryKey = SecNat.getInstance().getServerKey();
    static{
        SecNat.getInstance().getIv();
    }
}
