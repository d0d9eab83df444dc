/*
 * Stand-in for an internal of the Firebase measurement SDK, which no registry serves, under the
 * name the app's files use: an event being built; b its current parameters.
 */
package com.google.android.gms.internal.measurement;

public class b_2 {

    public a_2 b = new a_2();
}
