/*
 * Stand-in for Firebase Remote Config's parameter getter (no version of the SDK is served here):
 * the pattern of the values it reads as true.
 */
package remote;

import java.util.regex.Pattern;

public final class ConfigGetter {
    public static final Pattern valuePattern = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private ConfigGetter() {
    }
}
