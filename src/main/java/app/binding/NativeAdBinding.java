/*
 * Both fields are set once in the constructor, and there are no setters for a subclass to
 * implement.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Holds the NativeAdView and a nested ImageTextBinding5, with no variables.
 */
public abstract class NativeAdBinding extends ViewDataBinding {

    // items
    public final ImageTextBinding5 adItem;
    public final NativeAdView adView;

    public NativeAdBinding(Object bindingComponent, View root, int localFieldCount, ImageTextBinding5 adItem,
                              NativeAdView adView) {
        super(bindingComponent, root, localFieldCount);
        this.adItem = adItem;
        this.adView = adView;
    }

    public static final int NO_ID = 0;

}
