/*
 * Stand-in for an internal of the Firebase datatransport runtime, under the name the app's files
 * use: the clock pair a creation context is made with.
 */
package x7;

public class e_2 {
}
