/*
 * Contract for anything that exposes an integer id through getId.
 */
package app.model3;

public interface Identifiable {
    int getId();
}
