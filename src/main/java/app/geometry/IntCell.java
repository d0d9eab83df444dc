/*
 * Immutable pair of a row and a column index.
 */
package app.geometry;

public class IntCell {

    public final int row;
    public final int column;

    public IntCell(int row, int column) {
        this.row = row;
        this.column = column;
    }
}
