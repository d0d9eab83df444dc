package text;

/**
 * Joins two strings, the way the app builds keys, topics and file names from a prefix and a value.
 */
public final class StringFormat {
    private StringFormat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String format(String first, String second) {
        return first + second;
    }

    public static String withSuffix(String name, String suffix) {
        return name + suffix;
    }
}
