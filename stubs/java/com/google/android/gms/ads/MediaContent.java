/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves.
 * The media of a native ad: its main image.
 */
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public class MediaContent {

    private final Drawable mainImage;

    public MediaContent(Drawable mainImage) {
        this.mainImage = mainImage;
    }

    public Drawable getMainImage() {
        return mainImage;
    }

    public float getAspectRatio() {
        return 1f;
    }
}
