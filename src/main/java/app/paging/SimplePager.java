/*
 * Uses PagedListHolder unchanged and adds no members of its own.
 */
package app.paging;

public class SimplePager<T> extends PagedListHolder<T> {
}
