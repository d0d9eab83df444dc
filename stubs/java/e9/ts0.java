/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's files use: the callback of a future: b its result, v its failure.
 */
package e9;

public interface ts0 {

    void b(Object result);

    void v(Throwable error);
}
