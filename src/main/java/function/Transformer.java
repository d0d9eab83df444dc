package function;

/**
 * Turns one value into another; the text editor's rows use it to hand on a selection.
 */
public interface Transformer<A, B> {
    B apply(A value);
}
