/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: a marker argument that only selects a task's kind.
 */
package marker;

public final class RunMarker {
}
