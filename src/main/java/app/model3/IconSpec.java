/*
 * Read-only contract pairing an integer icon value with a name.
 */
package app.model3;

public interface IconSpec {
    int getIcon();

    String getName();
}
