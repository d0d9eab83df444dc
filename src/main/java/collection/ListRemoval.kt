/*
 * Removes matching elements from a mutable list in place and reports whether anything was removed.
 * Lists without random access go through iterator removal, while random-access lists are compacted
 * by index and then trimmed from the tail.
 */
package collection

import ir.tapsell.plus.AppHelpers
import java.util.RandomAccess

public open class ListRemoval : CollectionOps() {
    public companion object {
        /**
         * Removes all elements from [list] that match the given [predicate].
         *
         * @return `true` if any elements were removed.
         */
        @JvmStatic
        public fun <T> removeAll(list: MutableList<T>, predicate: (T) -> Boolean): Boolean {
            // Iterator removal avoids index lookups on lists that lack random access.
            if (list !is RandomAccess) {
                var removed = false
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    if (predicate(iterator.next())) {
                        iterator.remove()
                        removed = true
                    }
                }
                return removed
            }
            // writeIndex counts the kept elements; each kept element is copied down to that index,
            // so their order is preserved.
            var writeIndex: Int = 0
            for (readIndex in 0..AppHelpers.lastIndex(list)) {
                val element = list[readIndex]
                if (!predicate(element)) {
                    if (writeIndex != readIndex) {
                        list[writeIndex] = element
                    }
                    writeIndex++
                }
            }
            if (writeIndex < list.size) {
                // Removing from the end downward keeps the lower indices valid. For example,
                // [1,2,3,4] with an even-number predicate compacts to [1,3,3,4] with writeIndex 2,
                // then indices 3 and 2 are removed, leaving [1,3].
                for (removeIndex in AppHelpers.lastIndex(list) downTo writeIndex) {
                    list.removeAt(removeIndex)
                }
                return true
            } else {
                return false
            }
        }
    }
}
