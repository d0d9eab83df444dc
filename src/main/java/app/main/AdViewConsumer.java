/*
 * Receives one ad item and, if AdHelper allows showing it and it has a layout id, inflates a
 * layout chosen by that id. Ids 30111 and 30112 inflate an item card and bind it with
 * NativeAdBinder. Ids 30113 and 30114 inflate a wrapper card whose included layout and native ad
 * view are filled by the fragment's nativeAd helper. Any other id, a null id or a refused ad
 * leaves the screen unchanged. Both branches hand the new binding to fragment.bindItem before the
 * ad is bound.
 */
package app.main;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ads.AdItem;
import app.binding.ItemCardBinding;
import app.binding.NativeAdBinding3;

import com.zenlavio.console.adUtils.AdHelper;
import com.zenlavio.console.adUtils.NativeAdAdmob;
import com.zenlavio.console.adUtils.NativeAdBinder;

import java.util.function.Consumer;

/**
 * MainScreenCallbacks uses this on the first unrelated item that SuccessResultFilter accepts; it
 * keeps no state beyond the fragment it writes into.
 */
public final class AdViewConsumer implements Consumer {
    public final TrickFragment fragment;

    @Override
    public final void accept(Object obj) {
        AdItem adItem = (AdItem) obj;
        int num = TrickFragment.DEFAULT_ID;
        Integer templateId = adItem.getLayoutId();
        // shouldShowAd runs first, and the null check then keeps the switch from unboxing a null
        // id.
        if (AdHelper.shouldShowAd(this.fragment.getContext(), adItem) && templateId != null) {
            switch (templateId) {
                case 30111:
                case 30112: {
                    LayoutInflater inflater = LayoutInflater.from(this.fragment.getContext());
                    ViewGroup root = (ViewGroup) this.fragment.binding.getRoot();
                    int bindingId = ItemCardBinding.NONE;
                    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
                    // With attachToParent false the root only supplies layout params;
                    // bindItem places the view.
                    ItemCardBinding adBinding = (ItemCardBinding) DataBindingUtil.inflate(inflater,
                            2131558660, root, false, null);
                    // The same card binding is passed as both arguments because here the card is
                    // itself the content layout, unlike the wrapper branch below.
                    this.fragment.bindItem(adBinding, adBinding);
                    NativeAdBinder.bindAd(adBinding, adItem, adBinding.checked);
                    break;
                }
                case 30113:
                case 30114: {
                    LayoutInflater inflater = LayoutInflater.from(this.fragment.getContext());
                    ViewGroup root = (ViewGroup) this.fragment.binding.getRoot();
                    int bindingId = NativeAdBinding3.NONE;
                    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
                    NativeAdBinding3 cardBinding = (NativeAdBinding3) DataBindingUtil.inflate(inflater,
                            2131558661, root, false, null);
                    // The card layout passes its included binding and is filled by
                    // nativeAdAdmob, not NativeAdBinder.
                    this.fragment.bindItem(cardBinding, cardBinding.includedLayout);
                    NativeAdAdmob admob = this.fragment.nativeAd;
                    ItemCardBinding nativeAd = cardBinding.includedLayout;
                    admob.bindAd(nativeAd, cardBinding.nativeAdView, adItem, nativeAd.checked);
                    break;
                }
                default:
                    break;
            }
        }
    }

    public AdViewConsumer(TrickFragment trickFragment) {
        fragment = trickFragment;
    }
}
