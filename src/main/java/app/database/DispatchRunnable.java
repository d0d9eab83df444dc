/*
 * Wraps one deferred action in a Runnable. Each constructor pairs a target object with an argument
 * and records a fixed taskType code, and run() switches on that code, casts both fields back to
 * the constructor's types and performs the matching work. The actions cover file processing, a
 * rewarded-video fragment's UI, finishing a scheduled job, feeding a provider into a ProviderSet,
 * sampling CPU and memory readings, and loading, showing or reporting ads across several ad
 * networks. All three fields are final, so an instance can be built on one thread and run later on
 * another. The type 7 branch can build and post a further instance of this class (type 8) or a
 * TaskRunnable.
 */
package app.database;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.job.JobParameters;
import android.os.Bundle;

import config.AdConfig;
import app.ads.admob.AdMobNativeAdListener;
import app.ads.admob.AdMobNativeLoadedListener;
import app.ads.admob.AdMobNativeLoader;
import adnetwork.AdNetworkError2;
import adnetwork.AdNetworkSuccess;
import app.ads.tapsell.NativeBannerShowTask;
import app.components.ComponentHolder;
import app.components.ProviderSet;
import com.google.firebase.inject.Provider;
import app.files.FileUtils;
import app.perf.CpuReading;
import app.perf.CpuUsageCollector;
import app.perf.MemoryReading;
import app.perf.MemoryUsageCollector;
import app.perf.PerfLogger;
import app.rewards.RewardedVideoFragment;
import app.unity.ads.UnityBannerAdapter;
import app.unity.ads.UnityBannerListener;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.zenlavio.console.activity.main.ActionDispatcher;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.perf.util.Timer;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import ir.tapsell.plus.AdHolder;
import ir.tapsell.plus.TapsellPlusBannerType;
import ir.tapsell.plus.adNetworks.tapsell.TapsellNativeAd;
import ir.tapsell.plus.model.AdMobNativeAdModel;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.GdprEnum;
import ir.tapsell.plus.model.ParameterResult;
import ir.tapsell.plus.model.TapsellPlusErrorModel;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkNativeShowParams;
import ir.tapsell.plus.model.show.ShowParameter;
import ir.tapsell.sdk.nativeads.TapsellNativeBanner;
import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;

import tasks.TaskRunnable;

import java.io.File;
import java.util.Collections;

/**
 * A tagged-union runnable: what target and argument mean depends only on taskType. Each branch of
 * run() casts both fields without checking, and relies on the constructor having stored the
 * matching pair.
 */
public final class DispatchRunnable implements Runnable
{
    /**
     * Second operand of the action. Its runtime type follows taskType, e.g. a Timer for types 5
     * and 6, or a String for types 2, 14 and 15.
     */
    public final Object argument;
    /**
     * The object the action works on, cast in run() back to the class its constructor accepted.
     */
    public final Object target;
    /**
     * Picks the branch in run(). The constructors set values 1 to 15; 1 to 14 each have their own
     * case, and 15 falls to the default branch.
     */
    public final int taskType;

    /**
     * Type 12: run() preloads the rewarded AppLovin interstitial and reports the outcome to the
     * given load listener.
     */
    public DispatchRunnable(AppLovinIncentivizedInterstitial appLovinIncentivizedInterstitial, AppLovinAdLoadListener appLovinAdLoadListener) {
        this.taskType = 12;
        this.target = appLovinIncentivizedInterstitial;
        this.argument = appLovinAdLoadListener;
    }

    /**
     * Type 3: run() tells the job service that the given job is finished.
     */
    public DispatchRunnable(JobInfoSchedulerService jobInfoSchedulerService, JobParameters jobParameters) {
        this.taskType = 3;
        this.target = jobInfoSchedulerService;
        this.argument = jobParameters;
    }

    /**
     * Type 4: run() adds the provider's value to the set, or queues the provider while the set's
     * values are not built yet.
     */
    public DispatchRunnable(ProviderSet providerSet, Provider valueProvider) {
        this.taskType = 4;
        this.target = providerSet;
        this.argument = valueProvider;
    }

    /**
     * Type 9: run() builds an AdMob native ad loader for the request's activity and zone, then
     * starts the load.
     */
    public DispatchRunnable(AdMobNativeLoader nativeLoader, GeneralAdRequestParams generalAdRequestParams) {
        this.taskType = 9;
        this.target = nativeLoader;
        this.argument = generalAdRequestParams;
    }

    /**
     * Type 10: run() inflates and shows a Tapsell native banner, then reports it as opened.
     */
    public DispatchRunnable(TapsellNativeAd tapsellNativeAd, AdNetworkNativeShowParams adNetworkNativeShowParams) {
        this.taskType = 10;
        this.target = tapsellNativeAd;
        this.argument = adNetworkNativeShowParams;
    }

    /**
     * Type 11: run() passes both objects to the static loadInterstitial helper of the AdColony
     * class.
     */
    public DispatchRunnable(ir.tapsell.plus.adcolony.AdColonyRewardedVideo requester, GeneralAdRequestParams generalAdRequestParams) {
        this.taskType = 11;
        this.target = requester;
        this.argument = generalAdRequestParams;
    }

    /**
     * Type 7: run() checks the request parameters and, possibly after a consent dialog, starts an
     * ActionDispatcher on this activity.
     */
    public DispatchRunnable(AdRequestParameters adRequestParameters, Activity activity) {
        this.taskType = 7;
        this.target = adRequestParameters;
        this.argument = activity;
    }

    /**
     * Type 8: run() sends the failed check's error message to the request callback. The type 7
     * branch builds this instance when validation fails.
     */
    public DispatchRunnable(AdRequestParameters adRequestParameters, ParameterResult parameterResult) {
        this.taskType = 8;
        this.target = adRequestParameters;
        this.argument = parameterResult;
    }

    /**
     * Type 15: no case matches 15, so run() takes the default branch and delivers the string as a
     * successful response.
     */
    public DispatchRunnable(AdRequestParameters adRequestParameters, String str) {
        this.taskType = 15;
        this.target = adRequestParameters;
        this.argument = str;
    }

    /**
     * Type 14: run() reports the string as a show error to the parameter's show listener.
     */
    public DispatchRunnable(ShowParameter showParameter, String str) {
        this.taskType = 14;
        this.target = showParameter;
        this.argument = str;
    }

    /**
     * Type 1: run() passes the file and the string array to FileUtils.processFile.
     */
    public DispatchRunnable(File file, String[] strArr) {
        this.taskType = 1;
        this.target = file;
        this.argument = strArr;
    }

    /**
     * Type 5: run() takes one CPU reading with this timer and keeps it if one was produced.
     */
    public DispatchRunnable(CpuUsageCollector cpuCollector, Timer timer) {
        this.taskType = 5;
        this.target = cpuCollector;
        this.argument = timer;
    }

    /**
     * Type 6: run() takes one memory reading with this timer and keeps it if one was produced.
     */
    public DispatchRunnable(MemoryUsageCollector memoryCollector, Timer timer) {
        this.taskType = 6;
        this.target = memoryCollector;
        this.argument = timer;
    }

    /**
     * Type 13: run() maps the requested banner type to a Unity size and loads a banner, or reports
     * a failure.
     */
    public DispatchRunnable(UnityBannerAdapter unityBannerAdapter, StandardBannerAdRequestParams standardBannerAdRequestParams) {
        this.taskType = 13;
        this.target = unityBannerAdapter;
        this.argument = standardBannerAdRequestParams;
    }

    /**
     * Type 2: run() shows the string in the fragment's message view and enables its result holder.
     */
    public DispatchRunnable(RewardedVideoFragment rewardedVideoFragment, String str) {
        this.taskType = 2;
        this.target = rewardedVideoFragment;
        this.argument = str;
    }

    /**
     * Runs exactly one branch per call, chosen by taskType. Work happens on the calling thread,
     * except what is handed to AppHelpers.post. Results go out through the callbacks, listeners
     * and collections reachable from the fields; no branch keeps state in this object.
     */
    @Override
    public final void run() {
        switch(this.taskType) {
            case 0: {
                // Room's package-private query interceptor: its public QueryCallback does the same.
                androidx.room.RoomDatabase.QueryCallback roomDatabase = (androidx.room.RoomDatabase.QueryCallback)this.target;
                String str = (String)this.argument;
                roomDatabase.onQuery(str, Collections.emptyList());
                break;
            }
            case 1: {
                FileUtils.processFile((File)this.target, (String[])this.argument);
                break;
            }
            case 2: {
                RewardedVideoFragment rewardedVideoFragment = (RewardedVideoFragment)this.target;
                String string = (String)this.argument;
                // The message is set before the result holder is enabled, so the holder turns
                // usable only after the text is in place.
                rewardedVideoFragment.binding.messageView.setText(string);
                rewardedVideoFragment.resultHolder.setEnabled(true);
                break;
            }
            case 3: {
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService)this.target;
                JobParameters jobParameters = (JobParameters)this.argument;
                // (a read of JobInfoSchedulerService's private static field, unused, dropped)
                // Passing false tells JobScheduler that the job is done and should not be
                // rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                break;
            }
            case 4: {
                ProviderSet providerSet = (ProviderSet)this.target;
                Provider valueProvider = (Provider)this.argument;
                int componentState = ComponentHolder.state;
                // Locking the set makes the null check on values and the add one atomic step.
                // While values is null, the provider is parked in pendingProviders. Otherwise
                // get() is called at once and its result is stored.
                synchronized (providerSet) {
                    if (providerSet.values == null) {
                        providerSet.pendingProviders.add(valueProvider);
                    } else {
                        providerSet.values.add(valueProvider.get());
                    }
                }
                break;
            }
            case 5: {
                CpuUsageCollector cpuCollector = (CpuUsageCollector)this.target;
                Timer timer = (Timer)this.argument;
                PerfLogger logger = CpuUsageCollector.logger;
                // readCpuMetric may return null, and then nothing is recorded. Each non-null
                // reading is appended to cpuReadings.
                CpuReading cpuReading = cpuCollector.readCpuMetric(timer);
                if (cpuReading != null) {
                    cpuCollector.cpuReadings.add(cpuReading);
                    break;
                }
                break;
            }
            case 6: {
                MemoryUsageCollector memoryCollector = (MemoryUsageCollector)this.target;
                Timer timer = (Timer)this.argument;
                PerfLogger logger = MemoryUsageCollector.logger;
                // Same rule as the CPU branch: a null reading is dropped, and any other reading is
                // appended to memoryReadings.
                MemoryReading memoryReading = memoryCollector.readMemoryMetric(timer);
                if (memoryReading != null) {
                    memoryCollector.memoryReadings.add(memoryReading);
                    break;
                }
                break;
            }
            case 7: {
                AdRequestParameters adRequestParameters = (AdRequestParameters)this.target;
                Activity activity = (Activity)this.argument;
                Runnable runnable;
                // When this flag is false the request is not validated here; a TaskRunnable for it
                // is passed to AppHelpers.post instead.
                if (ir.tapsell.plus.d_2.b) {
                    ParameterResult result = adRequestParameters.checkRequestParameter();
                    // A failed parameter check never starts the dispatcher. A taskType 8 runnable,
                    // passed to AppHelpers.post, hands the error message to the request callback.
                    if (!result.hasError()) {
                        // The dispatcher is built before the consent check, because both the
                        // consent path and the direct path need it.
                        ActionDispatcher dispatcher = new ActionDispatcher(activity, adRequestParameters);
                        // Ask for user consent once before the first request
                        if (ir.tapsell.plus.j_2.b() == GdprEnum.UNKNOWN_USER_CONSENT && !ir.tapsell.plus.j_2.a) {
                            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
                            Fragment fragment = activity.getFragmentManager().findFragmentByTag("dialog");
                            // An earlier fragment tagged "dialog" is removed in the same
                            // transaction as the new one is shown. That way this path leaves only
                            // one such dialog in place.
                            if (fragment != null) {
                                transaction.remove(fragment);
                            }
                            // Adding the transaction to the back stack lets the back button pop it
                            // and dismiss the dialog.
                            transaction.addToBackStack(null);
                            ir.tapsell.plus.f_2 consentDialog = new ir.tapsell.plus.f_2();
                            consentDialog.show(transaction, "dialog");
                            // The dispatcher is not started on this path; it is handed to
                            // consentDialog.f inside a ConsentClosedTask built from the activity and the
                            // dispatcher.
                            consentDialog.f = new ir.tapsell.plus.ConsentClosedTask(activity, dispatcher);
                            // The static flag is set as soon as the dialog is shown. Later
                            // requests in the same process go straight to dispatcher.requestAd(), even
                            // if consent is still unknown.
                            ir.tapsell.plus.j_2.a = true;
                            return;
                        }
                        // Reached when consent is already known, or when the dialog was shown once
                        // before in this process. The ad is requested at once.
                        dispatcher.requestAd();
                        return;
                    }
                    // Reached only when the check reported an error. The error is delivered from a
                    // separately posted type 8 runnable, not inline.
                    runnable = new DispatchRunnable(adRequestParameters, result);
                } else {
                    runnable = new TaskRunnable(adRequestParameters);
                }
                ir.tapsell.plus.AppHelpers.post(runnable);
                break;
            }
            case 8: {
                AdRequestParameters adRequestParameters = (AdRequestParameters)this.target;
                ParameterResult parameterResult = (ParameterResult)this.argument;
                // No ad is requested on this path; the request callback receives only the message.
                adRequestParameters.getAdRequestCallback().error(parameterResult.getErrorMessage());
                break;
            }
            case 9: {
                AdMobNativeLoader nativeLoader = (AdMobNativeLoader)this.target;
                GeneralAdRequestParams generalAdRequestParams = (GeneralAdRequestParams)this.argument;
                // The extras bundle gets npa set to "1" only when personalized ads are off, which
                // AdMob reads as a request for non-personalized ads. Otherwise the bundle is sent
                // empty.
                Bundle bundle = new Bundle();
                if (!AdConfig.instance().personalizedAds) {
                    bundle.putString("npa", "1");
                }
                // The network zone id of the request is used as the AdMob ad unit id.
                AdLoader.Builder builder = new AdLoader.Builder(generalAdRequestParams.getActivity(), generalAdRequestParams.getAdNetworkZoneId());
                AdMobNativeLoadedListener loadedListener = new AdMobNativeLoadedListener(nativeLoader, generalAdRequestParams);
                AdLoader.Builder builder2 = builder.forNativeAd(loadedListener);
                // The loaded listener and the ad listener are given the same loader and params, so
                // both outcomes report back to the same place.
                AdMobNativeAdListener adListener = new AdMobNativeAdListener(nativeLoader, generalAdRequestParams);
                AdLoader adLoader = builder2.withAdListener(adListener).build();
                AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
                adLoader.loadAd(adRequest);
                break;
            }
            case 10: {
                TapsellNativeAd tapsellNativeAd = (TapsellNativeAd)this.target;
                AdNetworkNativeShowParams adNetworkNativeShowParams = (AdNetworkNativeShowParams)this.argument;
                // The ad response must be the Tapsell response class; any other type throws
                // ClassCastException here, before anything is shown.
                TapsellNativeBanner tapsellNativeBanner = ((ir.tapsell.plus.adNetworks.tapsell.c_2)adNetworkNativeShowParams.getAdResponse()).c;
                Activity activity = adNetworkNativeShowParams.getActivity();
                AdHolder adHolder = adNetworkNativeShowParams.getAdHolder();
                String string = adNetworkNativeShowParams.getAdNetworkZoneId();
                ir.tapsell.plus.n_2 nativeManager = adHolder.nativeManager;
                // Throws NullPointerException here if the holder has no native manager, before any
                // view is inflated.
                nativeManager.getClass();
                // The manager's parent view and template inflate the banner layout into the
                // activity. The manager is stored on the holder before the show task that needs it
                // is posted.
                adHolder.setTapsellNativeBannerViewManager(new TapsellNativeBannerManager.Builder().setParentView(nativeManager.c).setContentViewTemplate(nativeManager.d).inflateTemplate(activity));
                NativeBannerShowTask showTask = new NativeBannerShowTask(activity, adHolder, string, tapsellNativeBanner);
                ir.tapsell.plus.AppHelpers.post(showTask);
                // Success is reported right after the show task is passed to AppHelpers.post.
                AdNetworkSuccess adNetworkSuccess = new AdNetworkSuccess(adNetworkNativeShowParams.getAdNetworkZoneId());
                tapsellNativeAd.onAdOpened(adNetworkSuccess);
                // Records this show against the zone and the banner's adId.
                TapsellNativeBannerManager.recordTapsellPlusDoing(adNetworkNativeShowParams.getActivity(), adNetworkNativeShowParams.getAdNetworkZoneId(), tapsellNativeBanner.adId);
                break;
            }
            case 11: {
                ir.tapsell.plus.adcolony.AdColonyRewardedVideo requester = (ir.tapsell.plus.adcolony.AdColonyRewardedVideo)this.target;
                GeneralAdRequestParams generalAdRequestParams = (GeneralAdRequestParams)this.argument;
                ir.tapsell.plus.adcolony.AdColonyRewardedVideo.loadInterstitial(requester, generalAdRequestParams);
                break;
            }
            case 12: {
                AppLovinIncentivizedInterstitial appLovinIncentivizedInterstitial = (AppLovinIncentivizedInterstitial)this.target;
                AppLovinAdLoadListener appLovinAdLoadListener = (AppLovinAdLoadListener)this.argument;
                appLovinIncentivizedInterstitial.preload(appLovinAdLoadListener);
                break;
            }
            case 13: {
                UnityBannerAdapter unityBannerAdapter = (UnityBannerAdapter)this.target;
                StandardBannerAdRequestParams standardBannerAdRequestParams = (StandardBannerAdRequestParams)this.argument;
                TapsellPlusBannerType tapsellPlusBannerType = standardBannerAdRequestParams.getTapsellPlusBannerType();
                UnityBannerSize unityBannerSize;
                // Only three banner types map to a Unity size, e.g. BANNER_468x60 becomes 468 by
                // 60. Any other type leaves the size null and takes the error path below.
                switch (tapsellPlusBannerType) {
                    case BANNER_320x50: {
                        unityBannerSize = new UnityBannerSize(320, 50);
                        break;
                    }
                    case BANNER_468x60: {
                        unityBannerSize = new UnityBannerSize(468, 60);
                        break;
                    }
                    case BANNER_728x90: {
                        unityBannerSize = new UnityBannerSize(728, 90);
                        break;
                    }
                    default: {
                        unityBannerSize = null;
                        break;
                    }
                }
                if (unityBannerSize != null) {
                    Activity activity = standardBannerAdRequestParams.getActivity();
                    String string = standardBannerAdRequestParams.getAdNetworkZoneId();
                    BannerView bannerView = new BannerView(activity, string, unityBannerSize);
                    // The listener keeps the adapter, the request and the view, so load results
                    // reach the adapter with the request's context.
                    UnityBannerListener unityBannerListener = new UnityBannerListener(unityBannerAdapter, standardBannerAdRequestParams, bannerView);
                    bannerView.setListener(unityBannerListener);
                    bannerView.load();
                    break;
                }
                // No BannerView is created for an unsupported size; the problem is logged with the
                // tag UnityAdsStandardBanner.
                ir.tapsell.plus.Logger.log(false, 6, ir.tapsell.plus.Logger.tag("UnityAdsStandardBanner"), "This Banner Size is not Valid for Unity!", null);
                AdNetworkError2 adNetworkError2 = new AdNetworkError2(standardBannerAdRequestParams.getAdNetworkZoneId(), AdNetworkEnum.UNITY_ADS, "This Banner Size is not Valid for Unity!");
                // The adapter receives a UNITY_ADS error carrying the zone id, so the failure
                // still reaches whoever made the request.
                unityBannerAdapter.onRequestFailed(adNetworkError2);
                break;
            }
            case 14: {
                ShowParameter showParameter = (ShowParameter)this.target;
                String string = (String)this.argument;
                // The error model carries the local zone id, the zone id and the message string,
                // in that order.
                TapsellPlusErrorModel tapsellPlusErrorModel = new TapsellPlusErrorModel(showParameter.getZoneLocalId(), showParameter.getZoneId(), string);
                showParameter.getAdShowListener().onError(tapsellPlusErrorModel);
                break;
            }
            // Handles taskType 15 and any other value with no case of its own. It treats target as
            // the request and argument as a string, and always sends a successful response model.
            default: {
                AdRequestParameters adRequestParameters = (AdRequestParameters)this.target;
                String string = (String)this.argument;
                // Wraps the string together with the request's local zone id and zone id, in the
                // order the model's constructor takes them.
                AdMobNativeAdModel adMobNativeAdModel = new AdMobNativeAdModel(adRequestParameters.getZoneLocalId(), adRequestParameters.getZoneId(), string);
                adRequestParameters.getAdRequestCallback().response(adMobNativeAdModel);
            }
        }
    }

}
