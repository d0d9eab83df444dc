/*
 * Packs one deferred action into three untyped references plus a taskType fixed by the constructor
 * overload used. run switches on taskType and casts target, payload and extra back to the types
 * that constructor took. The actions cover several areas: updating the action bar title view (0),
 * billing consumption steps (1 to 3) and wrapping a performance metric in an envelope and
 * enqueuing it (4 to 6). The rest forward a remote config value (7), place loaded ads into their
 * containers and report success or an error (8 to 10, 14, 18), start ad requests (11, 13) and
 * report unsupported or uninitialized networks (15 to 17). Type 19 is used through createCall
 * instead, which builds a support-message call.
 */
package com.zenlavio.console.activity.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.zenlavio.console.object.LogoUpdate;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import adlisteners.AdListener2;
import admob.AdMobAdResponse;
import admob.AdMobNativeAdapter;
import admob.AdMobStandardAdapter;
import adnetwork.AdNetworkCallback;
import adnetwork.AdNetworkError2;
import adnetwork.AdNetworkSuccess;
import adnetwork.AdRequestSettings;
import adnetwork.NetworkAdapter;
import adnetwork.AdNetworkAdapterBase;
import applovin.adapter.AppLovinAdResponse;
import applovin.adapter.AppLovinStandardBannerAdapter;
import billing.RequestSender;
import billing.BillingHelper;
import billing.BillingController;
import billing.PurchaseInfo;
import billing.PurchaseToConsume;
import binder.NativeAdBinder;
import config.TitleLogo;
import java.util.function.BiConsumer;
import app.billing.model.ResourceMessage;
import ir.tapsell.plus.AdHolder;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkNativeShowParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;
import ir.tapsell.sdk.bannerads.TapsellBannerType;
import ir.tapsell.sdk.nativeads.views.RateStarView;
import api.MainApi;
import liveevent.EventBus;
import logging.Logger;
import metrics.AppState;
import metrics.GaugeMetric;
import metrics.MetricEnvelope;
import metrics.NetworkMetric;
import metrics.TraceMetric;
import app.billing.store.RingtoneViewModel;
import remote.ConfigGetter;
import transport.MetricTransport;
import app.unity.ads.BannerAdResponse;
import app.unity.ads.UnityBannerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Deferred action whose behaviour is selected by {@link #taskType}.
 */
public final class MainTask implements Runnable, net.ellazo.ApiLiveData.ServiceCallFactory<app.billing.model.SyncResponse> {

    /**
     * Fixed by the constructor overload and never changed afterwards. run relies on it to know how
     * to cast the three Object fields. No constructor here sets 12, so that value never has its
     * own branch.
     */
    public final int taskType;
    /**
     * What it holds depends on taskType. Usually it is the object acted on (activity, adapter,
     * transport or listener). For type 17 it is the request callback, and for type 19 it is the
     * message text.
     */
    public final Object target;
    public final Object payload;
    public final Object extra;

    public MainTask(MainActivity activity, LogoUpdate updateData, ActionBar.LayoutParams params) {
        target = activity;
        this.payload = updateData;
        this.extra = params;
        taskType = 0;
    }

    /**
     * Types 1 to 3 all take BillingHelper callbacks. In types 2 and 3 the list pair is the
     * purchases to consume followed by the purchase results.
     */
    public MainTask(BillingHelper.PurchaseCallback callback, List<PurchaseToConsume> purchaseToConsumes, List<PurchaseInfo> purchaseInfoList) {
        this.taskType = 2;
        this.target = callback;
        this.payload = purchaseToConsumes;
        this.extra = purchaseInfoList;
    }

    public MainTask(BillingHelper.PurchaseHandler handler, List<PurchaseToConsume> purchaseToConsumes, List<PurchaseInfo> purchases) {
        taskType = 3;
        this.target = handler;
        this.payload = purchaseToConsumes;
        this.extra = purchases;
    }

    public MainTask(BillingHelper.PurchaseConsumer consumer, PurchaseInfo purchaseInfo, RingtoneViewModel relay) {
        taskType = 1;
        this.target = consumer;
        this.payload = purchaseInfo;
        this.extra = relay;
    }

    public MainTask(AdMobNativeAdapter adapter, AdNetworkNativeShowParams adNetworkNativeShowParams, AdMobAdResponse response) {
        taskType = 8;
        this.target = adapter;
        this.payload = adNetworkNativeShowParams;
        this.extra = response;
    }

    public MainTask(AdMobStandardAdapter adapter, AdNetworkStandardShowParams adNetworkStandardShowParams, AdMobAdResponse response) {
        taskType = 9;
        this.target = adapter;
        this.payload = adNetworkStandardShowParams;
        this.extra = response;
    }

    public MainTask(ir.tapsell.plus.adNetworks.tapsell.b_2 tapsellAdapter, ir.tapsell.plus.adNetworks.tapsell.c_2 bannerResponse, AdNetworkStandardShowParams adNetworkStandardShowParams) {
        taskType = 10;
        this.target = tapsellAdapter;
        this.payload = bannerResponse;
        this.extra = adNetworkStandardShowParams;
    }

    public MainTask(ir.tapsell.plus.adNetworks.tapsell.b_2 tapsellAdapter, StandardBannerAdRequestParams adRequestParams, TapsellBannerType tapsellBannerType) {
        taskType = 11;
        this.target = tapsellAdapter;
        this.payload = adRequestParams;
        this.extra = tapsellBannerType;
    }

    public MainTask(AppLovinStandardBannerAdapter adapter, AppLovinAdResponse response, AdNetworkStandardShowParams params) {
        taskType = 14;
        this.target = adapter;
        this.payload = response;
        this.extra = params;
    }

    /**
     * Types 15 and 16 differ only in the second parameter's static type, so Java picks the
     * overload from how the callback is declared at the call site. A bare null argument there
     * would be ambiguous and would not compile.
     */
    public MainTask(NetworkAdapter adapter, AdRequestSettings callback, String zoneId) {
        taskType = 15;
        target = adapter;
        this.payload = callback;
        extra = zoneId;
    }

    public MainTask(NetworkAdapter adapter, AdNetworkCallback callback, String zoneId) {
        taskType = 16;
        target = adapter;
        this.payload = callback;
        extra = zoneId;
    }

    public MainTask(AdRequestSettings callback, String zoneId, AdNetworkEnum networkEnum) {
        taskType = 17;
        target = callback;
        this.payload = zoneId;
        extra = networkEnum;
    }

    /**
     * The metric constructors pick the type from the metric class: gauge 6, network 4, trace 5.
     */
    public MainTask(MetricTransport transport, GaugeMetric gaugeMetric, AppState appState) {
        taskType = 6;
        target = transport;
        this.payload = gaugeMetric;
        extra = appState;
    }

    public MainTask(MetricTransport transport, NetworkMetric request, AppState appState) {
        taskType = 4;
        target = transport;
        this.payload = request;
        extra = appState;
    }

    public MainTask(MetricTransport transport, TraceMetric request, AppState appState) {
        taskType = 5;
        target = transport;
        this.payload = request;
        extra = appState;
    }

    public MainTask(UnityBannerAdapter adapter, AdNetworkStandardShowParams params, BannerAdResponse response) {
        taskType = 18;
        target = adapter;
        this.payload = params;
        extra = response;
    }

    public MainTask(BiConsumer callback, String s, com.google.firebase.remoteconfig.internal.ConfigContainer configs) {
        taskType = 7;
        target = callback;
        this.payload = s;
        extra = configs;
    }

    /**
     * Type 13 keeps the SDK, the request params and the listener, so the load call in run can use
     * the zone id taken from the params.
     */
    public MainTask(AppLovinSdk syncData, GeneralAdRequestParams params, AppLovinAdLoadListener listener) {
        taskType = 13;
        target = syncData;
        this.payload = params;
        extra = listener;
    }

    @Override
    public final void run() {
        // Cases 10 and 14 finish with return instead of break, which leaves run at once. That
        // equals break only because nothing follows the switch, so code added after it would be
        // skipped on those paths.
        switch (taskType) {
            case 0:
                MainActivity activity = (MainActivity) target;
                LogoUpdate updateData = (LogoUpdate) payload;
                ActionBar.LayoutParams params = (ActionBar.LayoutParams) extra;
                activity.isLoading.set(true);
                activity.subtitleText.set(updateData.key);
                // extraData gets TitleLogo.value only when the update has no key; otherwise it is
                // set to null. Example: key "a" gives subtitle "a" and a null extra. Key null with
                // TitleLogo.value set gives a null subtitle and that value.
                activity.extraData.set(updateData.key == null && TitleLogo.value != null ? TitleLogo.value : null);
                activity.actionBar.setCustomView(activity.contentBinding.getRoot(), params);
                break;
            case 1:
                BillingHelper.PurchaseConsumer purchaseConsumer = (BillingHelper.PurchaseConsumer) target;
                PurchaseInfo info = (PurchaseInfo) payload;
                RingtoneViewModel relay = (RingtoneViewModel) extra;
                // Any NullPointerException inside this block is swallowed, so the step ends with
                // no consume and no report. Examples are a null info, a null controller or a null
                // purchase map.
                try {
                    // The consumer is cast to RequestSender to reach its controller. Any other
                    // PurchaseConsumer implementation fails with ClassCastException, which the
                    // handler below does not catch.
                    BillingController manager1 = ((RequestSender) purchaseConsumer).controller;
                    // The owned purchases are consumed only while the controller holds its helper and
                    // the query succeeded. The relay's map values are copied into a new list, so the
                    // map's iteration order decides the list order.
                    if (manager1.helper != null && info.isSuccess()) {
                        manager1.consumePurchases(new ArrayList<>(((Map) relay.purchases).values()));
                    }
                } catch (NullPointerException np) {
                }
                break;
            case 2:
                BillingHelper.PurchaseCallback purchaseCallback = (BillingHelper.PurchaseCallback) target;
                List<PurchaseToConsume> purchaseToConsumes1 = (List<PurchaseToConsume>) payload;
                List<PurchaseInfo> purchaseInfoList1 = (List<PurchaseInfo>) extra;
                // Only the first element of each list is used, and an empty list throws
                // IndexOutOfBoundsException.
                PurchaseToConsume purchaseResources = purchaseToConsumes1.get(0);
                PurchaseInfo purchaseInfo = purchaseInfoList1.get(0);
                purchaseCallback.onConsumed(purchaseResources, purchaseInfo);
                break;
            case 3:
                BillingHelper.PurchaseHandler handler = (BillingHelper.PurchaseHandler) target;
                List<PurchaseToConsume> it = (List<PurchaseToConsume>) payload;
                List<PurchaseInfo> in = (List<PurchaseInfo>) extra;
                BillingController manager3 = ((RequestSender) handler).controller;
                // Without a helper nothing is consumed and no message is shown.
                if (manager3.helper != null) {
                    // Walks the purchase results by position. Each successful result starts its
                    // own fetch, which gets MainDispatcher built from the whole consume list and
                    // the current index. Each failed result posts its own message, so three
                    // failures post three messages.
                    for (int index = 0; index < in.size(); index++) {
                        if (in.get(index).isSuccess()) {
                            manager3.inventoryCache.fetch(MainApi.class, new MainDispatcher(it, index), new RequestSender(manager3, 4));
                        } else {
                            EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131820894));
                        }
                    }
                }
                break;
            case 4:
                MetricTransport transport4 = (MetricTransport) target;
                NetworkMetric networkMetric = (NetworkMetric) payload;
                AppState appState4 = (AppState) extra;
                Logger logger4 = MetricTransport.logger;
                // Cases 4 to 6 differ only in which setter fills the builder's instance. prepare
                // is called on the builder before that setter, and the filled builder is then
                // enqueued with the captured app state.
                MetricEnvelope.Builder builder4 = MetricEnvelope.newBuilder();
                builder4.prepare();
                MetricEnvelope.setNetworkMetric(builder4.instance, networkMetric);
                transport4.enqueue(builder4, appState4);
                break;
            case 5:
                MetricTransport transport5 = (MetricTransport) target;
                TraceMetric traceMetric = (TraceMetric) payload;
                AppState appState5 = (AppState) extra;
                Logger logger5 = MetricTransport.logger;
                MetricEnvelope.Builder builder5 = MetricEnvelope.newBuilder();
                builder5.prepare();
                MetricEnvelope.setTraceMetric(builder5.instance, traceMetric);
                transport5.enqueue(builder5, appState5);
                break;
            case 6:
                MetricTransport transport6 = (MetricTransport) target;
                GaugeMetric gaugeMetric = (GaugeMetric) payload;
                AppState appState6 = (AppState) extra;
                Logger logger6 = MetricTransport.logger;
                MetricEnvelope.Builder builder6 = MetricEnvelope.newBuilder();
                builder6.prepare();
                MetricEnvelope.setGaugeMetric(builder6.instance, gaugeMetric);
                transport6.enqueue(builder6, appState6);
                break;
            case 7:
                BiConsumer configListener = (BiConsumer) target;
                String configKey = (String) payload;
                com.google.firebase.remoteconfig.internal.ConfigContainer configs = (com.google.firebase.remoteconfig.internal.ConfigContainer) extra;
                Pattern valuePattern = ConfigGetter.valuePattern;
                // The listener gets the key and the whole config container, not a single resolved
                // value.
                configListener.accept(configKey, configs);
                break;
            case 8:
                AdNetworkAdapterBase nativeAdapter = (AdMobNativeAdapter) target;
                AdNetworkNativeShowParams nativeShowParams = (AdNetworkNativeShowParams) payload;
                AdMobAdResponse nativeResponse = (AdMobAdResponse) extra;
                AdHolder adHolder = nativeShowParams.getAdHolder();
                NativeAd nativeAd = nativeResponse.nativeAd;
                ir.tapsell.plus.n_2 nativeManager = adHolder.nativeManager;
                // The native manager supplies the inflater, the layout id and the view-id table.
                // The layout is inflated with no parent and attachToRoot false, so the holder owns
                // a detached root view.
                LayoutInflater inflater = nativeManager.a;
                int layoutId = nativeManager.d;
                ir.tapsell.plus.a_2 viewIds = nativeManager.b;
                ir.tapsell.plus.n_2.b_2 holder = new ir.tapsell.plus.n_2.b_2(null);
                holder.b = (holder.a = inflater.inflate(layoutId, null, false)).findViewById(viewIds.h);
                holder.c = holder.a.findViewById(viewIds.f);
                holder.d = holder.a.findViewById(viewIds.a);
                holder.e = (ImageView) holder.a.findViewById(viewIds.e);
                holder.f = (ImageView) holder.a.findViewById(viewIds.c);
                // MediaView is looked up only when the Google Mobile Ads class is present at
                // runtime. Without it holder.g stays null and no media view is registered below.
                if (ir.tapsell.plus.ClassAvailability.isAvailable("com.google.android.gms.ads.MobileAds")) {
                    holder.g = (MediaView) holder.a.findViewById(viewIds.d);
                }
                holder.h = holder.a.findViewById(viewIds.b);
                holder.i = holder.a.findViewById(viewIds.g);
                holder.j = holder.a.findViewById(viewIds.i);
                // Views are registered with the NativeAdView only when that class is available and
                // the inflated root really is a NativeAdView. Each null view is skipped on its
                // own.
                if (ir.tapsell.plus.ClassAvailability.isAvailable("com.google.android.gms.ads.MobileAds")) {
                    View rootView = holder.a;
                    if (rootView instanceof NativeAdView) {
                        NativeAdView nativeAdView = (NativeAdView) rootView;
                        View headlineView = holder.d;
                        if (headlineView != null) {
                            nativeAdView.setHeadlineView(headlineView);
                        }
                        View bodyView = holder.h;
                        if (bodyView != null) {
                            nativeAdView.setBodyView(bodyView);
                        }
                        ImageView iconView = holder.e;
                        if (iconView != null) {
                            nativeAdView.setIconView(iconView);
                        }
                        MediaView mediaView = holder.g;
                        if (mediaView != null) {
                            nativeAdView.setMediaView(mediaView);
                        }
                        View actionView = holder.c;
                        if (actionView != null) {
                            nativeAdView.setCallToActionView(actionView);
                        }
                        // holder.j is set as call-to-action after holder.c, so when both exist the
                        // later call is the one left in place.
                        View clickView = holder.j;
                        if (clickView != null) {
                            nativeAdView.setCallToActionView(clickView);
                        }
                    }
                }
                // These checks run after registration but before the holder is stored and the ad
                // is reported opened. A wrong view type therefore throws IllegalArgumentException
                // out of run, and onAdOpened is never called. A null view passes every check.
                View callToActionView = holder.c;
                if (callToActionView != null && !(callToActionView instanceof TextView)) {
                    throw new IllegalArgumentException("Id passed for call-to-action button of native banner ad points to a non-TextView view.");
                }
                View descriptionView = holder.h;
                if (descriptionView != null && !(descriptionView instanceof TextView)) {
                    throw new IllegalArgumentException("Id passed for description of native banner ad points to a non-TextView view.");
                }
                View rateView = holder.i;
                if (rateView != null && !(rateView instanceof RatingBar) && !(rateView instanceof RateStarView)) {
                    throw new IllegalArgumentException("Id passed for rate bar of native banner ad points to a non-RatingBar and non-RateStar view.");
                }
                // The holder is stored before the binder is handed to AppHelpers.post.
                nativeManager.e = holder;
                ir.tapsell.plus.AppHelpers.post(new NativeAdBinder(nativeManager, nativeAd));
                // Success is reported with the show params' zone id as soon as the binder has been
                // passed to AppHelpers.post.
                nativeAdapter.onAdOpened(new AdNetworkSuccess(nativeShowParams.getAdNetworkZoneId()));
                break;
            case 9:
                AdMobStandardAdapter adMobAdapter = (AdMobStandardAdapter) target;
                AdNetworkStandardShowParams params9 = (AdNetworkStandardShowParams) payload;
                AdMobAdResponse response9 = (AdMobAdResponse) extra;
                // The banner is placed only into an empty container, and on success the adapter is
                // marked requested. A non-empty container gives an error that reaches the callback
                // only when one is set, and that callback is cast to AdListener2.
                if (params9.getAdContainer().getChildCount() == 0) {
                    params9.getAdContainer().addView(response9.adView);
                    adMobAdapter.onAdOpened(new AdNetworkSuccess(params9.getAdNetworkZoneId()));
                    adMobAdapter.requested = true;
                } else {
                    AdNetworkError2 error9 = new AdNetworkError2(params9.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB,
                            "adContainer should not have child!");
                    AdNetworkCallback listener9 = adMobAdapter.callback;
                    if (listener9 != null) {
                        ((AdListener2) listener9).onError(error9);
                    }
                }
                break;
            case 10:
                ir.tapsell.plus.adNetworks.tapsell.b_2 tapsellAdapter = (ir.tapsell.plus.adNetworks.tapsell.b_2) target;
                ir.tapsell.plus.adNetworks.tapsell.c_2 bannerResponse = (ir.tapsell.plus.adNetworks.tapsell.c_2) payload;
                AdNetworkStandardShowParams params10 = (AdNetworkStandardShowParams) extra;
                AdNetworkError2 error10;
                AdNetworkCallback listener10;
                // Tapsell checks readiness first: a null banner view is an error even when the
                // container is empty. Each error path returns early when no callback is set, so
                // the onError call below runs only with a listener.
                if (bannerResponse.d == null) {
                    error10 = new AdNetworkError2(params10.getAdNetworkZoneId(), AdNetworkEnum.TAPSELL, "Banner is not Ready!");
                    listener10 = tapsellAdapter.callback;
                    if (listener10 == null) {
                        return;
                    }
                } else {
                    if (params10.getAdContainer().getChildCount() == 0) {
                        params10.getAdContainer().addView(bannerResponse.d);
                        tapsellAdapter.onAdOpened(new AdNetworkSuccess(params10.getAdNetworkZoneId()));
                        tapsellAdapter.requested = true;
                        return;
                    }
                    error10 = new AdNetworkError2(params10.getAdNetworkZoneId(), AdNetworkEnum.TAPSELL,
                            "adContainer should not have child!");
                    listener10 = tapsellAdapter.callback;
                    if (listener10 == null) {
                        return;
                    }
                }
                ((AdListener2) listener10).onError(error10);
                break;
            case 11:
                // Hands the banner request to the adapter's static l method with the captured
                // params and banner type.
                ir.tapsell.plus.adNetworks.tapsell.b_2.l((ir.tapsell.plus.adNetworks.tapsell.b_2) target,
                        (StandardBannerAdRequestParams) payload, (TapsellBannerType) extra);
                break;
            case 13:
                AppLovinSdk sdk = (AppLovinSdk) target;
                GeneralAdRequestParams requestParams = (GeneralAdRequestParams) payload;
                AppLovinAdLoadListener loadListener = (AppLovinAdLoadListener) extra;
                // Asks the AppLovin ad service for the next ad in the request's zone; the result
                // goes to the captured load listener.
                sdk.getAdService().loadNextAdForZoneId(requestParams.getAdNetworkZoneId(), loadListener);
                break;
            case 14:
                AppLovinStandardBannerAdapter appLovinAdapter = (AppLovinStandardBannerAdapter) target;
                AppLovinAdResponse appLovinResponse = (AppLovinAdResponse) payload;
                AdNetworkStandardShowParams params14 = (AdNetworkStandardShowParams) extra;
                int status = AppLovinStandardBannerAdapter.ZERO;
                AdNetworkError2 error14;
                AdNetworkCallback listener14;
                // Unlike the AdMob and Unity cases, a null response is accepted here. It is
                // handled like a missing ad view and gives "Banner is not Ready!".
                if (appLovinResponse != null && appLovinResponse.adView != null) {
                    if (params14.getAdContainer().getChildCount() == 0) {
                        params14.getAdContainer().addView(appLovinResponse.adView);
                        appLovinAdapter.onAdOpened(new AdNetworkSuccess(params14.getAdNetworkZoneId()));
                        appLovinAdapter.requested = true;
                        return;
                    }
                    error14 = new AdNetworkError2(params14.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN,
                            "adContainer should not have child!");
                    listener14 = appLovinAdapter.callback;
                    if (listener14 == null) {
                        return;
                    }
                } else {
                    error14 = new AdNetworkError2(params14.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "Banner is not Ready!");
                    listener14 = appLovinAdapter.callback;
                    if (listener14 == null) {
                        return;
                    }
                }
                ((AdListener2) listener14).onError(error14);
                break;
            case 15:
                NetworkAdapter adapter15 = (NetworkAdapter) target;
                AdRequestSettings callback15 = (AdRequestSettings) payload;
                String zoneId15 = (String) extra;
                // The message ends with adapter15.adNetwork turned into text by string
                // concatenation, and the same value is passed as the error's network.
                callback15.onError(new AdNetworkError2(zoneId15, adapter15.adNetwork, "This App Is Not Supported by " + adapter15.adNetwork));
                break;
            case 16:
                NetworkAdapter adapter16 = (NetworkAdapter) target;
                AdNetworkCallback callback16 = (AdNetworkCallback) payload;
                String zoneId16 = (String) extra;
                // Same error as type 15, but it is delivered by casting the AdNetworkCallback to
                // AdListener2 instead of going through AdRequestSettings.onError.
                AdNetworkError2 error16 = new AdNetworkError2(zoneId16, adapter16.adNetwork, "This App Is Not Supported by " + adapter16.adNetwork);
                ((AdListener2) callback16).onError(error16);
                break;
            case 17:
                AdRequestSettings callback17 = (AdRequestSettings) target;
                String zoneId17 = (String) payload;
                AdNetworkEnum networkEnum = (AdNetworkEnum) extra;
                // The network reported is the one given at construction, not one read from an
                // adapter.
                callback17.onError(new AdNetworkError2(zoneId17, networkEnum, "Ad Networks Not initialized!"));
                break;
            // Handles type 18 and any taskType without its own case.
            default:
                UnityBannerAdapter unityAdapter = (UnityBannerAdapter) target;
                AdNetworkStandardShowParams unityParams = (AdNetworkStandardShowParams) payload;
                BannerAdResponse unityResponse = (BannerAdResponse) extra;
                if (unityParams.getAdContainer().getChildCount() == 0) {
                    unityParams.getAdContainer().addView(unityResponse.bannerView);
                    unityAdapter.onAdOpened(new AdNetworkSuccess(unityParams.getAdNetworkZoneId()));
                    unityAdapter.requested = true;
                } else {
                    AdNetworkError2 unityError = new AdNetworkError2(unityParams.getAdNetworkZoneId(), AdNetworkEnum.UNITY_ADS,
                            "adContainer should not have child!");
                    AdNetworkCallback unityListener = unityAdapter.callback;
                    if (unityListener != null) {
                        ((AdListener2) unityListener).onError(unityError);
                    }
                }
                break;
        }
    }

    /**
     * Type 19, a support message (DispatchCallback kind 9): the text, the screen's reference id and
     * the newest stored support message's id, known only when its read succeeded. It is sent as a
     * call, not run.
     */
    public MainTask(String text, Integer referenceId, boolean success, Integer lastMessageId) {
        taskType = 19;
        target = text;
        this.payload = referenceId;
        // The last message id is kept only when success is true. Example: success true with 57
        // stores 57, while success false stores null whatever id was passed.
        extra = success ? lastMessageId : null;
    }

    /**
     * A null extra becomes 0L in the last argument, so the call sends 0 when the earlier read
     * failed or the id was null. The text and reference id come from target and payload, so only a
     * type-19 task holds the String and Integer these casts expect.
     */
    @Override
    public retrofit2.Call<app.billing.model.SyncResponse> createCall(MainApi service) {
        // The user sends (1) a message with no title or key value.
        return service.sendMessage("snd_supp_msg", 1, null, (String) target, null, (Integer) payload,
                extra == null ? 0L : ((Integer) extra).longValue());
    }
}
