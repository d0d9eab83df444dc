/*
 * Packs one deferred call into a Runnable. Each constructor stores a receiver in target, its
 * argument in argument and a type code, and run() switches on that code to cast both back and make
 * the matching call. The calls cover a ringtone existence check, handing an event to a handler,
 * lazy loading of performance preferences, CPU sampling, metric dispatch, and several ad-network
 * steps such as showing, loading or reporting errors. Instances share no state with each other;
 * each run() touches only the objects it was built with, so the type code and the casts in run()
 * must stay in step with the constructors.
 */
package app.database;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import config.AdConfig;
import app.ads.admob.AdMobInterstitialAd;
import app.ads.admob.AdMobRewardedLoadCallback;
import app.ads.admob.AdMobRewardedLoader;
import adnetwork.AdNetworkError2;
import adnetwork.NetworkAdapter;
import app.media2.RingtoneUris;
import app.perf.CpuReading;
import app.perf.CpuUsageCollector;
import app.perf.MetricDispatcher;
import app.perf.PendingMetric;
import app.perf.PerfLogger;
import app.perf.PerfPreferences;
import app.ringtones.RingtoneLoader;

import com.zenlavio.console.object.Ringtone;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.perf.util.Timer;
import com.unity3d.ads.UnityAds;

import ir.tapsell.plus.model.ParameterResult;
import ir.tapsell.plus.model.TapsellPlusErrorModel;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import ir.tapsell.plus.model.show.ShowParameter;

import app.unity.ads.BannerAdResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CallbackRunnable implements Runnable
{
    /**
     * Value handed to the receiver's call; its runtime class depends on the type code, so run()
     * casts it separately in each branch.
     */
    public final Object argument;
    /**
     * Object the call is made on or routed through, fixed by the same constructor that fixes the
     * type code.
     */
    public final Object target;
    /**
     * Branch selector for run(): codes 1 to 12 have their own case labels, while 13 is handled by
     * the default branch.
     */
    public final int type;

    /**
     * Type 1: checks each ringtone in the list with RingtoneUris against the loader's resolver.
     */
    public CallbackRunnable(RingtoneLoader ringtoneLoader, List ringtoneList)
    {
        this.type = 1;
        this.target = ringtoneLoader;
        this.argument = ringtoneList;
    }

    public CallbackRunnable(Map.Entry entry, Event event)
    {
        this.type = 2;
        this.target = entry;
        this.argument = event;
    }

    public CallbackRunnable(PerfPreferences perfPreferences, Context context)
    {
        this.type = 3;
        this.target = perfPreferences;
        this.argument = context;
    }

    public CallbackRunnable(CpuUsageCollector cpuCollector, Timer timer)
    {
        this.type = 4;
        this.target = cpuCollector;
        this.argument = timer;
    }

    public CallbackRunnable(MetricDispatcher metricDispatcher, PendingMetric pendingMetric)
    {
        this.type = 5;
        this.target = metricDispatcher;
        this.argument = pendingMetric;
    }

    public CallbackRunnable(ShowParameter showParameter, ParameterResult parameterResult)
    {
        this.type = 6;
        this.target = showParameter;
        this.argument = parameterResult;
    }

    public CallbackRunnable(AdMobInterstitialAd interstitialAd, AdNetworkShowParams adNetworkShowParams)
    {
        this.type = 7;
        this.target = interstitialAd;
        this.argument = adNetworkShowParams;
    }

    /**
     * Type 8: builds an AdMob request and starts a rewarded ad load for the zone in the params.
     */
    public CallbackRunnable(AdMobRewardedLoader rewardedLoader, GeneralAdRequestParams generalAdRequestParams)
    {
        this.type = 8;
        this.target = rewardedLoader;
        this.argument = generalAdRequestParams;
    }

    public CallbackRunnable(ir.tapsell.plus.n_2 nativeManager, NativeAd nativeAd)
    {
        this.type = 9;
        this.target = nativeManager;
        this.argument = nativeAd;
    }

    public CallbackRunnable(ir.tapsell.plus.adcolony.AdColonyStandardBanner bannerRequester, StandardBannerAdRequestParams standardBannerAdRequestParams)
    {
        this.type = 10;
        this.target = bannerRequester;
        this.argument = standardBannerAdRequestParams;
    }

    /**
     * Types 8 and 11 both take GeneralAdRequestParams as the second argument, so Java picks
     * between them by the compile-time type of the first argument; a receiver typed as
     * NetworkAdapter gives type 11.
     */
    public CallbackRunnable(NetworkAdapter networkAdapter, GeneralAdRequestParams generalAdRequestParams)
    {
        this.type = 11;
        this.target = networkAdapter;
        this.argument = generalAdRequestParams;
    }

    public CallbackRunnable(BannerAdResponse bannerAdResponse, AdNetworkShowParams adNetworkShowParams)
    {
        this.type = 12;
        this.target = bannerAdResponse;
        this.argument = adNetworkShowParams;
    }

    /**
     * Type 13 has no case label of its own; run() reaches it through default, which also takes any
     * other code and then throws ClassCastException if target is not an AdRequestParameters.
     */
    public CallbackRunnable(AdRequestParameters adRequestParameters, String str)
    {
        this.type = 13;
        this.target = adRequestParameters;
        this.argument = str;
    }

    @Override public final void run()
    {
        int i = this.type;
        Object receiver = this.target;
        Object value = this.argument;
        switch (i) {
        // Reports the stored string as an error through the request's callback; this is where type
        // 13 ends up.
        default: {
            AdRequestParameters adRequestParameters = (AdRequestParameters) receiver;
            String str = (String) value;
            adRequestParameters.getAdRequestCallback().error(str);
            return;
        }
        case 0: {
            // Room's package-private query interceptor: its public QueryCallback does the same.
            androidx.room.RoomDatabase.QueryCallback roomDatabase = (androidx.room.RoomDatabase.QueryCallback) receiver;
            String str = (String) value;
            roomDatabase.onQuery(str, new ArrayList<>(0));
            return;
        }
        case 1: {
            RingtoneLoader ringtoneLoader = (RingtoneLoader) receiver;
            List<Ringtone> list = (List) value;
            // An empty list does nothing. Ringtones that are not found are left as they are, so a
            // downloaded flag set to true earlier is never cleared here.
            for (Ringtone ringtone : list) {
                if (RingtoneUris.ringtoneExists(ringtoneLoader.resolverRef.get(), ringtone)) {
                    ringtone.downloaded = true;
                    // The flag is set before notifyCallbacks runs, so any callback that reads
                    // downloaded already sees true.
                    ringtone.observableHelper.notifyCallbacks(ringtone, 42, null);
                }
            }
            return;
        }
        case 2: {
            Map.Entry entry = (Map.Entry) receiver;
            // The entry's key must be an EventHandler; the entry's value is not used.
            Event event = (Event) value;
            ((EventHandler) entry.getKey()).handle(event);
            return;
        }
        case 3: {
            PerfPreferences perfPreferences = (PerfPreferences) receiver;
            Context context = (Context) value;
            // Loads the preferences only once: a non-null field or a null context leaves
            // everything unchanged, so running this again has no effect. Mode 0 is
            // Context.MODE_PRIVATE.
            if (perfPreferences.preferences == null && context != null) {
                perfPreferences.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
            }
            return;
        }
        case 4: {
            CpuUsageCollector cpuCollector = (CpuUsageCollector) receiver;
            Timer timer = (Timer) value;
            PerfLogger logger = CpuUsageCollector.logger;
            // A null reading is dropped rather than stored, so cpuReadings only ever gains
            // non-null readings taken with this timer.
            CpuReading cpuReading = cpuCollector.readCpuMetric(timer);
            if (cpuReading != null) {
                cpuCollector.cpuReadings.add(cpuReading);
                return;
            }
            return;
        }
        case 5: {
            MetricDispatcher metricDispatcher = (MetricDispatcher) receiver;
            PendingMetric pendingMetric = (PendingMetric) value;
            PerfLogger logger = MetricDispatcher.logger;
            // Unpacks the pending metric into its metric and app state and sends both through the
            // dispatcher on whatever thread runs this.
            metricDispatcher.dispatch(pendingMetric.metric, pendingMetric.appState);
            return;
        }
        case 6: {
            ShowParameter showParameter = (ShowParameter) receiver;
            ParameterResult parameterResult = (ParameterResult) value;
            // The error identifies the zone by its local id, puts the fixed text "Unknown Zone Id"
            // in the zone-id slot and carries the checker's message. The type 14 branch of
            // DispatchRunnable passes the real zone id instead.
            TapsellPlusErrorModel tapsellPlusErrorModel = new TapsellPlusErrorModel(showParameter.getZoneLocalId(), "Unknown Zone Id", parameterResult.getErrorMessage());
            showParameter.getAdShowListener().onError(tapsellPlusErrorModel);
            return;
        }
        case 7: {
            AdMobInterstitialAd interstitialAd = (AdMobInterstitialAd) receiver;
            // Shows the interstitial held in the wrapper's ad field on the activity taken from the
            // show params.
            interstitialAd.ad.show(((AdNetworkShowParams) value).getActivity());
            return;
        }
        case 8: {
            AdMobRewardedLoader rewardedLoader = (AdMobRewardedLoader) receiver;
            GeneralAdRequestParams generalAdRequestParams = (GeneralAdRequestParams) value;
            Bundle bundle = new Bundle();
            // When personalized ads are off in AdConfig, the AdMob adapter extra npa=1 asks for
            // non-personalized ads; otherwise the bundle stays empty but is still attached to the
            // request.
            if (!AdConfig.instance().personalizedAds) {
                bundle.putString("npa", "1");
            }
            Activity activity = generalAdRequestParams.getActivity();
            String zoneId = generalAdRequestParams.getAdNetworkZoneId();
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest.Builder builder2 = builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
            AdRequest adRequest = builder2.build();
            // The load callback is given both the loader and the request params, so the outcome of
            // this load can be tied back to this zone.
            AdMobRewardedLoadCallback loadCallback = new AdMobRewardedLoadCallback(rewardedLoader, generalAdRequestParams);
            RewardedAd.load(activity, zoneId, adRequest, loadCallback);
            return;
        }
        case 9: {
            ir.tapsell.plus.n_2 nativeManager = (ir.tapsell.plus.n_2) receiver;
            NativeAd nativeAd = (NativeAd) value;
            // The container in field c is cleared before the holder's root view a is added with
            // index -1, which appends it, so that view ends up as the container's only child.
            ViewGroup viewGroup = nativeManager.c;
            ir.tapsell.plus.n_2.b_2 attachedHolder = nativeManager.e;
            ir.tapsell.plus.Logger.log(false, 4, ir.tapsell.plus.Logger.tag("NativeBannerViewManager"), "view holder attached", null);
            viewGroup.removeAllViews();
            viewGroup.addView(attachedHolder.a, -1);
            ir.tapsell.plus.n_2.b_2 viewHolder = nativeManager.e;
            // Each optional view is null-checked first, and a holder without that view skips the
            // step. Field f is hidden with INVISIBLE, which keeps its space in the layout, and b
            // is made visible.
            ImageView imageView = viewHolder.f;
            if (imageView != null) {
                imageView.setVisibility(View.INVISIBLE);
            }
            View view = viewHolder.b;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            View view2 = viewHolder.d;
            // Fields d, h and c are cast to TextView and receive the ad's headline, body and
            // call-to-action text.
            if (view2 != null) {
                ((TextView) view2).setText(nativeAd.getHeadline());
            }
            View view3 = viewHolder.h;
            if (view3 != null) {
                ((TextView) view3).setText(nativeAd.getBody());
            }
            View view4 = viewHolder.c;
            if (view4 != null) {
                ((TextView) view4).setText(nativeAd.getCallToAction());
            }
            // Field e shows the ad icon when the ad has one and is otherwise set INVISIBLE, so no
            // stale image stays on screen. The ad is registered with the NativeAdView in field a
            // only after all text and icon views are filled.
            if (viewHolder.e != null) {
                if (nativeAd.getIcon() != null) {
                    viewHolder.e.setImageDrawable(nativeAd.getIcon().getDrawable());
                    viewHolder.e.setVisibility(View.VISIBLE);
                }
                else {
                    viewHolder.e.setVisibility(View.INVISIBLE);
                }
            }
            ((NativeAdView) viewHolder.a).setNativeAd(nativeAd);
            ir.tapsell.plus.Logger.log(false, 4, ir.tapsell.plus.Logger.tag("NativeBannerViewManager"), "bindView", null);
            return;
        }
        case 10: {
            ir.tapsell.plus.adcolony.AdColonyStandardBanner.requestBanner((ir.tapsell.plus.adcolony.AdColonyStandardBanner) receiver, (StandardBannerAdRequestParams) value);
            return;
        }
        case 11: {
            NetworkAdapter networkAdapter = (NetworkAdapter) receiver;
            GeneralAdRequestParams generalAdRequestParams = (GeneralAdRequestParams) value;
            // Fails the request at once through the callback's a() with the zone id and the
            // adapter's network. No load is attempted in this branch.
            generalAdRequestParams.getAdNetworksCallback()
                    .a(new AdNetworkError2(generalAdRequestParams.getAdNetworkZoneId(), networkAdapter.adNetwork,
                    "This Ad Type Is Not Initialized In This AdNetwork!"));
            return;
        }
        case 12: {
            BannerAdResponse bannerAdResponse = (BannerAdResponse) receiver;
            AdNetworkShowParams adNetworkShowParams = (AdNetworkShowParams) value;
            // The activity comes from the banner response, not from the show params; only the zone
            // id is read from the params.
            Activity activity = bannerAdResponse.activity;
            String zoneId = adNetworkShowParams.getAdNetworkZoneId();
            UnityAds.show(activity, zoneId);
            return;
        }
        }
    }

}
