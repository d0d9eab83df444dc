package collection

import ir.tapsell.plus.p_2

public open class CollectionSizes : p_2() {
    /**
     * A non-Collection Iterable fails the cast with ClassCastException instead of falling back to
     * defaultValue.
     */
    public companion object {
        /**
         * Returns the size of [iterable], which is expected to be a [Collection];
         * [defaultValue] is not used.
         */
        @JvmStatic
        public fun <T> collectionSizeOrDefault(iterable: Iterable<T>, defaultValue: Int): Int =
                (iterable as Collection<*>).size
    }
}
