/*
 * Stand-in for an internal of the Firebase measurement SDK, which no registry serves, under the
 * name the app's files use: a lookup that answers one value.
 */
package m9;

public interface r2_2 {

    Object zza();
}
