/*
 * Checkable, identifiable item that also supplies name and description text.
 */
package app.model3;

public interface DetailItem extends Checkable, Identifiable {
    String getName();

    String getDescription();
}
