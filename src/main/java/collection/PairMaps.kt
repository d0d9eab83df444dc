package collection

import androidx.savedstate.AccountSync
import kotlin.Pair2

public open class PairMaps : d_2() {
    public companion object {
        /**
         * Puts all the given pairs into the given [map].
         *
         * @param pairs the pairs to put into the map.
         */
        @JvmStatic
        public fun <K, V, M : MutableMap<in K, in V>> putAllPairs(pairs: Iterable<Pair2<K, V>>, map: M): M {
            // Pairs are put in iteration order, so a repeated key keeps the last pair's value; the
            // given map itself is returned.
            for (pair in pairs) {
                map.put(pair.first, pair.second)
            }
            return map
        }
    }
}
