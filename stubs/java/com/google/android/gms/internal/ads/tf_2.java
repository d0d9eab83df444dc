/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: the spinner of a loading video ad over its texture view g: frame p
 * is grabbed from g, f is the time a grab may take, d the report of a slow one.
 */
package com.google.android.gms.internal.ads;

import android.graphics.Bitmap;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

public class tf_2 extends sf_2 {

    public boolean h;
    public boolean k;
    public boolean r;
    public View q;
    public ViewGroup b;
    public Bitmap p;
    public TextureView g;
    public long f;
    public t7_2 d;
}
