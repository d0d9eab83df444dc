/*
 * Decides whether an ad may be bound: true only when the hasAd flag is false and
 * AdHelper.shouldShowAd approves this item.
 */
package com.zenlavio.console.adUtils;

import androidx.databinding.ViewDataBinding;

import app.ads.AdItem;

public class AdBindChecker {

    public static <T extends ViewDataBinding> boolean canBindAd(T viewDataBinding, AdItem adItem, boolean hasAd){

        boolean canBind = true;
        boolean b2 = AdHelper.shouldShowAd(viewDataBinding.getRoot().getContext(), adItem);

        if(hasAd || !b2){
            canBind = false;
        }

        return canBind;

    }
}
