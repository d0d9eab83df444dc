/*
 * Holds one public, mutable static string field named name.
 */
package app.config2;

public class Constants {

    public static String name;
}
