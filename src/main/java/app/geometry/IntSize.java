/*
 * Immutable pair of a width and a height.
 */
package app.geometry;

public class IntSize {

    public final int width;
    public final int height;

    public IntSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
