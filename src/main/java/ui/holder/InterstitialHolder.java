/*
 * Binds an interstitial-type ad row by passing the binding, ad item and current visibility to
 * NativeAdBinder.
 */
package ui.holder;

import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.adUtils.NativeAdBinder;

import app.ads.AdEntry;
import app.model3.Identifiable;

public class InterstitialHolder<T extends Identifiable> extends AdHolder2<T> {

    public InterstitialHolder(ViewDataBinding viewDataBinding, Visibility visibility) {
        super(viewDataBinding, visibility);
    }

    @Override
    public void bind(AdEntry<T> adEntry) {
        NativeAdBinder.bindAd(this.binding, adEntry.adItem, this.visibility.isVisible());
    }
}
