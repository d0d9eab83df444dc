/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's files use: a receiver of an ad event by its type.
 */
package e9;

public interface rp {

    void a(String eventType);
}
