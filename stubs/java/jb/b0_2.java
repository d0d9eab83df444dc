/*
 * Stand-in for Firebase Crashlytics' crash report together with the session it belongs to (no
 * version of the SDK is served here): the value a finished report send completes its task with.
 * No member of it is called.
 */
package jb;

public class b0_2 {
}
