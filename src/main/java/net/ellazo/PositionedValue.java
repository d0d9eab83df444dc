/*
 * Pairs a value with a START or END position; ofEnd wraps a value at END and ofPosition gives a
 * null-valued marker for any position.
 */
package net.ellazo;

public class PositionedValue<T> {
    public final Position position;
    public final T value;

    public PositionedValue(T value, Position position) {
        this.value = value;
        this.position = position;
    }

    public static <V> PositionedValue<V> ofEnd(V value) {
        return new PositionedValue<V>(value, Position.END);
    }

    public static <V> PositionedValue<V> ofPosition(Position position) {
        return new PositionedValue<V>(null, position);
    }

    public enum Position {
        START,
        END
    }
}
