package kotlin

import java.io.Serializable

/**
 * Represents a generic pair of two values.
 *
 * Two pairs are equal if both components are equal.
 *
 * @param A type of the first value.
 * @param B type of the second value.
 * @property first First value.
 * @property second Second value.
 * @constructor Creates a new instance of Pair2.
 */
public class Pair2<out A, out B>(
        @JvmField public val first: A,
        @JvmField public val second: B
) : Serializable {

        /**
         * Returns string representation of the [Pair2] including its [first] and [second] values.
         */
        public override fun toString(): String = "($first, $second)"

        public override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Type arguments are ignored; components are compared with ==, so two null
                // components count as equal.
                return other is Pair2<*, *> && first == other.first && second == other.second
        }

        /**
         * A null component hashes as 0, e.g. Pair2(null, null) gives 0, which stays consistent
         * with equals.
         */
        public override fun hashCode(): Int =
                (first?.hashCode() ?: 0) * 31 + (second?.hashCode() ?: 0)
}
