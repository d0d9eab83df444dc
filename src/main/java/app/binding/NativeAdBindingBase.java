/*
 * Abstract base binding that holds the ad slot's nested binding and a NativeAdView and passes the
 * root view and observable slot count on to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdBindingBase extends ViewDataBinding {
    public static final int layoutIndex;
    public final ImageBaseBinding adSlot;
    public final NativeAdView nativeAdView;

    static {
        layoutIndex = 0;
    }

    public NativeAdBindingBase(Object bindingComponent  , View root, int localFieldCount
        , ImageBaseBinding adSlot
        , NativeAdView nativeAdView
    ) {
        super( bindingComponent, root, localFieldCount);
        this.adSlot = adSlot;
        this.nativeAdView = nativeAdView;
    }

}
