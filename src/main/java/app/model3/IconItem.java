/*
 * Read-only item contract exposing an icon object, a name and a count.
 */
package app.model3;

public interface IconItem {
    Object getIcon();

    String getName();

    int getCount();
}
