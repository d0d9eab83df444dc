/*
 * Empty generic type whose nested Listener marker interface is what BannerCallback takes.
 */
package app.network;

public class CallbackContainer<T, W> {

    public interface Listener<T> {
    }
}
