/*
 * Abstract data-binding base that holds a native ad view and an included thumbnail binding, both
 * passed in by a subclass constructor and kept in final public fields for callers to reach.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class AdContainerBinding extends ViewDataBinding {

	public static final int DEFAULT_VALUE;

	static {
		DEFAULT_VALUE = 0;
	}

	public AdContainerBinding(Object bindingComponent, View root, int localFieldCount, ThumbnailBinding thumbnailBinding, NativeAdView nativeAdView) {
		super(bindingComponent, root, localFieldCount);
		this.adInclude = thumbnailBinding;
		this.adView = nativeAdView;
	}


	public final NativeAdView adView;

	public final ThumbnailBinding adInclude;
}
