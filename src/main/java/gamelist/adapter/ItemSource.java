package gamelist.adapter;

/**
 * Gives the row at a list position, whichever adapter holds the rows.
 */
public interface ItemSource<T> {
    T getItem(int position);
}
