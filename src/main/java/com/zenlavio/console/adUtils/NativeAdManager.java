/*
 * Keeps a static, shared cache of loaded native ads, one entry per order id, and hands them out to
 * ad slots. takeAd first calls refreshCache, then serves the first unexpired, unconsumed cached ad
 * for the requested code and immediately loads a replacement, falling back to the fetched ad list
 * when none matches. requestAd loads one ad item by its network: Google Mobile Ads, Tapsell, or
 * returning the item itself. refreshCache re-fetches the ad list through MainApi when there is no
 * request or list or 30 minutes have passed, and otherwise reloads expired cached entries.
 */
package com.zenlavio.console.adUtils;

import android.content.Context;

import app.ads.AdInfoList;
import app.ads.AdItem;
import app.billing.model.DataResponse;
import app.core.error.NativeNotInitException;
import app.core.error.NullContextException;
import app.database.TrickMapper;
import app.dispatch2.WrappedCallback;
import app.state.MenuItemSpec;
import app.state.UserRequirement;
import api.MainApi;
import com.zenlavio.console.activity.main.ActionDispatcher2;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;

import net.ellazo.ApiServiceFactory;
import net.ellazo.ApiUtils;
import net.ellazo.RetryingRequest;

import java.util.ArrayList;
import java.util.List;

public class NativeAdManager {

    /**
     * Latest ad-list request; while null, refreshCache always starts a new fetch.
     */
    public static RetryingRequest<DataResponse<AdInfoList>> fetchState;
    public static List<AdItem> adList;
    /**
     * Compared with the current time in refreshCache; at its initial 0 the gap exceeds 30 minutes,
     * so a fetch is made.
     */
    public static long lastFetchTime;
    public static List<CachedAd> cachedAds = new ArrayList<>();

    /**
     * Cached entries match when their ad's orderId equals accountCode; refreshCache runs first so
     * expired entries are already being reloaded.
     */
    public static void takeAd(Context context, int accountCode, AdLoadedListener listener) {
        refreshCache(context);
        if (cachedAds != null) {
            for (CachedAd cachedAd : cachedAds) {
                AdItem ad = cachedAd.ad;
                if (ad.orderId == accountCode && !cachedAd.isExpired() && !cachedAd.consumed) {
                    listener.onAdLoaded(cachedAd);
                    // Set after delivery so the same cached ad is never handed out twice; the loop
                    // then stops, serving at most one ad per call.
                    cachedAd.consumed = true;
                    // re-request
                    requestAd(context, ad, new ResultForwarder(ad, 0));
                    return;
                }
            }
        }
        // Reached only when no cached entry qualified; nothing is delivered if adList is null or
        // no item passes KeyMatchPredicate.
        if (adList != null) {
            adList.stream().filter(new KeyMatchPredicate(accountCode, 1)).findFirst().ifPresent(new ContextResultConsumer(context, listener));
        }
    }


    /**
     * Network 2 answers synchronously with the item itself, 1 and 8 answer after an SDK load, and
     * any other network value never calls the callback.
     */
    public static void requestAd(Context context, AdItem item,
                                  AdResultListener callback) {
        final int network = item.network;
        switch (network) {
            case 2:
                callback.onResult2(item);
                break;
            case 1:
                // AdMob
                int aspectRatio;
                int adChoicesPlacement;
                // Values follow NativeAdOptions constants: full width gives landscape media (2)
                // with AdChoices top-right (1), otherwise square media (4) with AdChoices
                // bottom-left (3).
                if (item.isFullWidth()) {
                    aspectRatio = 2;
                    adChoicesPlacement = 1;
                } else {
                    aspectRatio = 4;
                    adChoicesPlacement = 3;
                }
                TrickMapper wrapperCallback = new TrickMapper(callback);
                if (item.network == 1) {
                    NativeAdOptions options = new NativeAdOptions.Builder().setMediaAspectRatio(aspectRatio).setAdChoicesPlacement(adChoicesPlacement).build();
                    // The item's token serves as the AdMob ad unit id.
                    String adUnitId = item.token;
                    AdLoader.Builder nativeAd = new AdLoader.Builder(context, adUnitId).forNativeAd(new WrappedCallback(wrapperCallback)).withAdListener(new NativeAdListener(item, adUnitId));
                    AdLoader loader = nativeAd.withNativeAdOptions(options).build();
                    loader.loadAd(new AdRequest.Builder().build());
                }
                break;
            case 8:
                // Tapsell
                DispatchFunction forwarder = new DispatchFunction(callback);
                TapsellNativeBannerManager.getAd(context, item.token, new NativeAdTapsell$1(forwarder, item));
                break;
        }
    }

    public static void refreshCache(Context context) {
        // refresh cache
        long now = System.currentTimeMillis();
        // abs makes a clock set backwards count as elapsed time too.
        long diff = Math.abs(now - lastFetchTime);
        // 30 minutes
        boolean expired = diff > 1800000L;
        if (fetchState == null || adList == null || expired) {
            RetryingRequest request = new RetryingRequest<>(UserRequirement.USERTOKEN_OR_TEMPCODE, false, (MenuItemSpec) null, 10, true, 4);
            // Stored before the service is built, so fetchState is non-null even if creation
            // fails; a refetch then still depends on adList and age.
            fetchState = request;
            AppSyncHandler handler = new AppSyncHandler(context, 0);
            boolean singleShot = request.cancelOnFinish;
            Object service = null;
            // When cancelOnFinish is set and the request is already loading, no new call is
            // enqueued.
            if (!singleShot || !request.loadingFlag.get()) {
                try {
                    // On either exception service stays null, the error goes to AppHelpers.report, and nothing
                    // is enqueued.
                    service = ApiServiceFactory.createService(MainApi.class, ApiUtils.getCredentials(request.requestParams));
                } catch (NativeNotInitException e) {
                    ir.tapsell.plus.AppHelpers.report(e);
                } catch (NullContextException e) {
                    ir.tapsell.plus.AppHelpers.report(e);
                }
                if (service != null) {
                    request.call = ((MainApi) service).listAvatars("all_ad");
                    request.enqueueCall(handler);
                }
            }
        } else {
            // Expired entries are reloaded only on this path; while the list is being refetched
            // they stay as they are.
            for (CachedAd expired1 : cachedAds) {
                if (expired1.isExpired()) {
                    AdItem ad = expired1.ad;
                    // refresh this ad
                    requestAd(context, ad, new ActionDispatcher2(ad, expired1));
                }
            }
        }
    }

    public interface AdLoadedListener {
        void onAdLoaded(CachedAd cachedAd);
    }

    public interface AdResultListener {
        void onResult2(Object ad);
    }

    /**
     * Pairs an ad's configuration with the loaded SDK object, its load time, and whether it was
     * already served.
     */
    public static class CachedAd {
        public AdItem ad;
        public Object adObject;
        public long loadedAt;
        public boolean consumed;

        public CachedAd(AdItem ad, Object adObject) {
            this.ad = ad;
            this.adObject = adObject;
            this.loadedAt = System.currentTimeMillis();
            this.consumed = false;
        }

        /**
         * Replaces the entry with the same orderId, destroying an old NativeAd, or appends if none
         * exists; with forceRemove true an existing entry is kept and the new object is dropped.
         */
        public static void putAd(List<CachedAd> cachedAds, AdItem ad, Object adInfo, boolean forceRemove) {
            CachedAd cachedAd = new CachedAd(ad, adInfo);
            int previousIndex = indexOfAd(cachedAds, ad);
            if (previousIndex >= 0) {
                if (!forceRemove) {
                    CachedAd previousAd = cachedAds.get(previousIndex);
                    Object prevAdObject = previousAd.adObject;
                    // release the replaced native ad
                    if (prevAdObject instanceof NativeAd) {
                        ((NativeAd) prevAdObject).destroy();
                    }
                    cachedAds.set(previousIndex, cachedAd);
                }
            } else {
                cachedAds.add(cachedAd);
            }
        }

        /**
         * Linear scan returning the first index with an equal orderId, or -1 when none matches.
         */
        public static int indexOfAd(List<CachedAd> list, AdItem ad) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).ad.orderId == ad.orderId) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Same 30-minute window as the list refresh; abs treats a backward clock change as age
         * too.
         */
        public boolean isExpired() {
            return Math.abs(System.currentTimeMillis() - loadedAt) > 1800000L;
        }
    }

}
