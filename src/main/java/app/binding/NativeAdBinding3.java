/*
 * Abstract binding base for a native ad layout. It keeps the included card layout's binding and
 * the Google Mobile Ads NativeAdView in final fields after passing the root and field count to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdBinding3 extends ViewDataBinding {

    public static final int NONE;
    @NonNull
    public final ItemCardBinding includedLayout;
    @NonNull
    public final NativeAdView nativeAdView;

    static {
        NONE = 0;
    }

    public NativeAdBinding3(Object bindingComponent, View root, int localFieldCount,
                            ItemCardBinding includedLayout, NativeAdView nativeAdView) {
        super(bindingComponent, root, localFieldCount);
        this.includedLayout = includedLayout;
        this.nativeAdView = nativeAdView;
    }
}
