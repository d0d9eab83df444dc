/*
 * Abstract data-binding base for a layout that places a rating card inside a native ad view; a
 * concrete subclass constructor passes both views in, and they are kept as final fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class BaseNativeAdBinding extends ViewDataBinding {

    public static final int NO_VIEW_ID = 0;
    // views
    public final RatingCardBinding contentView;
    public final NativeAdView nativeAdView;

    public BaseNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RatingCardBinding contentView
            , NativeAdView nativeAdView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.nativeAdView = nativeAdView;
    }
}
