/*
 * Stand-in for the Google Mobile Ads SDK's mediation types (com.google.android.gms.ads.mediation),
 * which no registry serves: the adapter that runs custom events;
 * a holds the banner view a custom event loaded (the files name it so).
 */
package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

import com.google.android.gms.ads.mediation.MediationAdapter;

public final class CustomEventAdapter implements MediationAdapter {

    public View a;
}
