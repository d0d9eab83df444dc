package g7;

import java.util.regex.Pattern;

/**
 * The characters a caller's "File.method" name keeps in the auth debug log: letters, digits,
 * '_' and '.'; anything else (such as the brackets of "<init>" or a '$') is dropped.
 */
public final class NamePatterns {
    public static final Pattern validChars = Pattern.compile("[A-Za-z0-9_.]+");
}
