/*
 * Binds a banner-style ad row. After AdBindChecker allows it, the row marks its binding and asks
 * NativeAdManager for the ad by the item's order id. An AdCallbackHandler then receives the
 * binding, variant and item.
 */
package ui.holder;

import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.adUtils.AdBindChecker;
import com.zenlavio.console.adUtils.AdCallbackHandler;
import com.zenlavio.console.adUtils.NativeAdManager;

import app.ads.AdEntry;
import app.ads.AdItem;
import app.model3.Identifiable;

public class BannerAdHolder<T extends Identifiable> extends AdHolder2<T> {

    /**
     * The factory's i2 value, passed unchanged to AdCallbackHandler.
     */
    public final int variant;

    public BannerAdHolder(ViewDataBinding viewDataBinding, Visibility visibility, int i) {
        super(viewDataBinding, visibility);
        this.variant = i;
    }

    @Override
    public void bind(AdEntry<T> adEntry) {
        ViewDataBinding viewDataBinding = this.binding;
        int i = this.variant;
        AdItem adItem = adEntry.adItem;
        if (AdBindChecker.canBindAd(viewDataBinding, adItem, this.visibility.isVisible())) {
            viewDataBinding.setVariable(96, Boolean.TRUE);
            viewDataBinding.executePendingBindings();
            // The context comes from the row's root view, so no other context is needed.
            NativeAdManager.takeAd(viewDataBinding.getRoot().getContext(), adItem.orderId, new AdCallbackHandler(viewDataBinding, i, adItem));
        }
    }
}
