/*
 * Abstract data-binding base that pairs a native ad view with an included ShopItemBinding, both
 * passed in by a subclass constructor and kept in final public fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdBinding6 extends ViewDataBinding {

	public static final int DEFAULT_VALUE;

	static {
		DEFAULT_VALUE = 0;
	}

	public NativeAdBinding6(Object bindingComponent, View root, int localFieldCount, ShopItemBinding shopItemBinding, NativeAdView nativeAdView) {
		super(bindingComponent, root, localFieldCount);
		this.bannerInclude = shopItemBinding;
		this.adView = nativeAdView;
	}

	public final NativeAdView adView;

	public final ShopItemBinding bannerInclude;
}
