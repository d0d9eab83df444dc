/*
 * Binds a native ad through a NativeAdAdmob helper. The holder's root binding goes to the base
 * class, while a separate ad binding and NativeAdView are passed to the helper on each bind,
 * together with the current visibility.
 */
package ui.holder;

import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.adUtils.NativeAdAdmob;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.AdEntry;
import app.model3.Identifiable;

public class NativeAdHolder<T extends Identifiable> extends AdHolder2<T> {

    public final NativeAdAdmob admob;
    public final NativeAdView adView;
    public final ViewDataBinding adBinding;

    public static <T extends Identifiable> NativeAdHolder<T> createCompact(ViewDataBinding viewDataBinding, NativeAdAdmob nativeAdAdmob, ViewDataBinding viewDataBinding2, NativeAdView nativeAdView, Visibility visibility) {
        // The compact variant passes the pair 2, 1 to the constructor.
        return new NativeAdHolder<>(viewDataBinding, nativeAdAdmob, viewDataBinding2, nativeAdView, visibility, 2, 1);
    }

    public static <T extends Identifiable> NativeAdHolder<T> createWide(ViewDataBinding viewDataBinding, NativeAdAdmob nativeAdAdmob, ViewDataBinding viewDataBinding2, NativeAdView nativeAdView, Visibility visibility) {
        // The wide variant passes the pair 4, 3 to the constructor.
        return new NativeAdHolder<>(viewDataBinding, nativeAdAdmob, viewDataBinding2, nativeAdView, visibility, 4, 3);
    }

    /**
     * viewDataBinding becomes the row's item view; viewDataBinding2 is the binding the helper
     * fills.
     */
    public NativeAdHolder(ViewDataBinding viewDataBinding, NativeAdAdmob nativeAdAdmob, ViewDataBinding viewDataBinding2, NativeAdView nativeAdView, Visibility visibility, int i, int i2) {
        super(viewDataBinding, visibility);
        this.admob = nativeAdAdmob;
        this.adView = nativeAdView;
        this.adBinding = viewDataBinding2;
    }

    @Override
    public void bind(AdEntry<T> adEntry) {
        this.admob.bindAd(this.adBinding, this.adView, adEntry.adItem, this.visibility.isVisible());
    }
}
