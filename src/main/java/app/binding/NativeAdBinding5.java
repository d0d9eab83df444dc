/*
 * Abstract binding base for a native ad layout: it exposes the NativeAdView container and the
 * binding of an included image layout, so code can reach the ad view and the included views from
 * one object.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdBinding5 extends ViewDataBinding {
    public static final int NO_ID = 0;

    // The native ad container view
    public final NativeAdView adView;

    // Included layout binding
    public final ViewImageBinding image;

    public NativeAdBinding5(Object bindingComponent, View root, int localFieldCount,
                               ViewImageBinding image,
                               NativeAdView adView) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.adView = adView;
    }
}
