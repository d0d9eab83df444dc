package app.text;

/**
 * Joins parts into one text.
 */
public class TextJoiner {

    public static String join(Object first, String separator, Object second) {
        return first + separator + second;
    }
}
