package app.data;

/**
 * Marks the observer that a list screen hands on with its query, so the query's callback can reach
 * the screen once the rows are read.
 */
public interface DataCallback {
}
