/*
 * Stand-in for the Firebase measurement SDK's internal value types, which no registry serves:
 * its script command ids. The stand-in knows no commands, so every id is unsupported.
 */
package com.google.android.gms.internal.measurement;

public final class d_2 {

    /** The command with this id, or null when it is unknown. */
    public static d_2 zza(int id) {
        return null;
    }
}
