package collection

import ir.tapsell.plus.AppHelpers

public open class CollectionSizes : AppHelpers() {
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
