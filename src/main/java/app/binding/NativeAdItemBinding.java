/*
 * Abstract binding base for a native ad list item, holding the NativeAdView and the binding of an
 * included constraint layout. Unlike NativeAdBinding5, it wraps a ConstraintBinding rather than a
 * ViewImageBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdItemBinding extends ViewDataBinding {
    public static final int NO_ID = 0;

    // The native ad container view
    public final NativeAdView adView;

    // Included layout binding
    public final ConstraintBinding constraint;

    public NativeAdItemBinding(Object bindingComponent, View root, int localFieldCount,
                                  ConstraintBinding constraint, NativeAdView adView) {
        super(bindingComponent, root, localFieldCount);
        this.constraint = constraint;
        this.adView = adView;
    }
}
