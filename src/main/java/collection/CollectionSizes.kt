package collection

import ir.tapsell.plus.p_2

public open class CollectionSizes : p_2() {
    /**
     * A non-Collection Iterable falls back to defaultValue.
     */
    public companion object {
        /**
         * Returns the size of [iterable] if it is a [Collection];
         * otherwise returns [defaultValue].
         */
        @JvmStatic
        public fun <T> collectionSizeOrDefault(iterable: Iterable<T>, defaultValue: Int): Int =
                if (iterable is Collection<*>) iterable.size else defaultValue
    }
}
