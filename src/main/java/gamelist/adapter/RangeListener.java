/*
 * Receives the start position and count of an adapter range.
 */
package gamelist.adapter;

public interface RangeListener {
    void onRangeChanged(int positionStart, int itemCount);
}
