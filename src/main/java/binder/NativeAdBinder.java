/*
 * Copies the ad's headline, body, call-to-action text, icon and star rating into whichever of the
 * holder's views can take them, registers the ad with the template view, and then swaps the
 * template into the manager's container. The whole job runs as one Runnable, so the caller picks
 * the thread it runs on.
 */
package binder;

import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ir.tapsell.plus.n_2;

/**
 * Fills an inflated native template with an AdMob native ad's texts and icon, then puts the
 * template into the zone's container in place of what it held.
 */
public final class NativeAdBinder implements Runnable {
    public final n_2 manager;
    public final NativeAd nativeAd;

    public NativeAdBinder(n_2 manager, NativeAd nativeAd) {
        this.manager = manager;
        this.nativeAd = nativeAd;
    }

    @Override
    public void run() {
        n_2.b_2 holder = manager.e;
        // A text is set only when its view is a TextView, so a null or differently typed view is
        // skipped instead of throwing ClassCastException.
        if (holder.d instanceof TextView) {
            ((TextView) holder.d).setText(nativeAd.getHeadline());
        }
        if (holder.h instanceof TextView) {
            ((TextView) holder.h).setText(nativeAd.getBody());
        }
        if (holder.c instanceof TextView) {
            ((TextView) holder.c).setText(nativeAd.getCallToAction());
        }
        // The icon and star rating are optional on the ad; when either is null, its view keeps
        // whatever it already showed.
        if (holder.e != null && nativeAd.getIcon() != null) {
            holder.e.setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        if (holder.i instanceof RatingBar && nativeAd.getStarRating() != null) {
            ((RatingBar) holder.i).setRating(nativeAd.getStarRating().floatValue());
        }
        // The ad is attached to the template only after the child views are filled.
        if (holder.a instanceof NativeAdView) {
            ((NativeAdView) holder.a).setNativeAd(nativeAd);
        }
        // Clearing the container first leaves it holding only this template.
        manager.c.removeAllViews();
        manager.c.addView(holder.a);
    }
}
