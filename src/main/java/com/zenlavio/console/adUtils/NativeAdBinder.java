/*
 * Binds a backend-served native ad into a data-binding layout when AdBindChecker allows it, sends
 * a one-time event, and wires click and close handling.
 */
package com.zenlavio.console.adUtils;

import androidx.databinding.ViewDataBinding;

import app.ads.AdDetails;
import app.ads.AdItem;

public class NativeAdBinder {


    public static void bindAd(ViewDataBinding viewDataBinding, AdItem adItem,
                                 boolean isVip) {

        // isVip is passed as the hasAd flag, so a VIP caller never gets the ad bound.
        if( AdBindChecker.canBindAd(viewDataBinding,adItem,isVip)){
            AdDetails details;
            // Variable 96 is set before the details are read, so it stays set even when missing
            // details stop the binding.
            viewDataBinding.setVariable(96,true);
            viewDataBinding.executePendingBindings();
            details = adItem.getDetails();
            if (details == null) {
                return;
            }
            viewDataBinding.setVariable(4, details);
            viewDataBinding.executePendingBindings();
            // Shares the clicked flag with AdCallbackHandler, so event 4 is sent at most once per
            // item.
            if(!adItem.clicked){
                adItem.clicked = true;
                AdTracker.sendEvent(4,adItem);
            }

            if (details.getLink() != null) {
                viewDataBinding.getRoot().setOnClickListener(new BindingClickHandler(adItem,viewDataBinding));
            }

            AdHelper.bindCloseButton(viewDataBinding);
        }
    }
}
