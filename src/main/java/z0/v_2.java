/*
 * Throws ClassCastException for any non-null argument and returns quietly for null.
 */
package z0;

public final class v_2 {
    public static void a(Object o) {
        if (o != null) {
            throw new ClassCastException();
        }
    }
}
