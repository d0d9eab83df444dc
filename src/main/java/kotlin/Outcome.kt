package kotlin

import java.io.Serializable

/**
 * Has no instance members; its companion and the nested Failure do the work.
 */
public class Outcome<out T> : Serializable {

    public companion object {
        /**
         * Returns the exception held by [o] if it is a [Failure], or `null` otherwise.
         */
        @JvmStatic
        public fun exceptionOrNull(o: Any?): Throwable? =
                when (o) {
                    is Failure -> o.exception
                    else -> null
                }
    }

    /**
     * Represents failure.
     */
    public class Failure(
            @JvmField
            public val exception: Throwable
    ) : Serializable {
        /**
         * Equality and hash both follow the wrapped exception, so two Failures holding the same
         * exception are equal.
         */
        public override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        public override fun hashCode(): Int = exception.hashCode()
        public override fun toString(): String = "Failure($exception)"
    }
}
