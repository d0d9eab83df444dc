/*
 * Fills a data-bound ad layout with a Tapsell native banner once an ad is available, and only logs
 * request errors. onAdAvailable maps whichever optional views the layout has, inflates the given
 * template into its root and binds the ad details and the ad. It then sends AdTracker event 4 once
 * per AdItem and wires the close button.
 */
package com.zenlavio.console.adUtils;

import android.util.Log;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.ads.AdDetails;
import app.ads.AdItem;

import com.adivery.sdk.R;

import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;
import ir.tapsell.sdk.nativeads.TapsellNativeBannerViewManager;

class NativeAdTapsellBackup$1 extends TapsellAdRequestListener {
    public final ViewDataBinding val$adLayout;
    public final int val$layoutRes;
    public final AdItem val$ad;
    public NativeAdTapsellBackup$1(ViewDataBinding adLayout, int layoutRes, AdItem adItem) {
        this.val$adLayout = adLayout;
        this.val$layoutRes = layoutRes;
        this.val$ad = adItem;
    }
    public void onAdAvailable(final String zoneId) {
        super.onAdAvailable(zoneId);
        final ViewDataBinding adLayout=this.val$adLayout;
        final int layoutRes=this.val$layoutRes;
        final AdItem adItem=this.val$ad;
        final TapsellNativeBannerManager.Builder startAdBuilder = new TapsellNativeBannerManager.Builder();

        // Logo, title, banner and description ids are set only for views the layout has, so a
        // template may omit any of them.
        if (adLayout.getRoot().findViewById(R.id.icon) != null) {
            startAdBuilder.setLogoId(R.id.icon);
        }

        if (adLayout.getRoot().findViewById(R.id.title) != null) {
            startAdBuilder.setTitleId(R.id.title);
        }

        if (adLayout.getRoot().findViewById(com.zenlavio.console.R.id.media) != null) {
            startAdBuilder.setBannerId(com.zenlavio.console.R.id.media);
        }

        if (adLayout.getRoot().findViewById(com.zenlavio.console.R.id.promoted) != null) {
            startAdBuilder.setDescriptionId(com.zenlavio.console.R.id.promoted);
        }

        // The binding root is cast to ViewGroup to act as the parent, and the same template serves
        // both content and app-installation ads.
        final TapsellNativeBannerViewManager content = startAdBuilder
                .setParentView((ViewGroup)adLayout.getRoot())
                .setContentViewTemplate(layoutRes)
                .setAppInstallationViewTemplate(layoutRes)
                .setClickableViewId(com.zenlavio.console.R.id.ad_clickable)
                .inflateTemplate(adLayout.getRoot().getContext());

        AdDetails details=adItem.getDetails();
        if(details!=null)
            adLayout.setVariable(4, details);
        adLayout.executePendingBindings();
        TapsellNativeBannerManager.bindAd(adLayout.getRoot().getContext(), content, adItem.token, zoneId);

        // Here clicked guards event 4: the first availability for an AdItem sends it, and later
        // ones skip it.
        if (!adItem.clicked) {
            adItem.clicked=true;
            AdTracker.sendEvent(4, adItem);
        }
        AdHelper.bindCloseButton(adLayout);
        Log.d("MyDebug","NativeAdTapsell|onAdAvailable: "+zoneId);
    }
    public void onError(String error) {
        super.onError(error);
        Log.d("MyDebug","NativeAdTapsell|onError: "+error);
    }
}
