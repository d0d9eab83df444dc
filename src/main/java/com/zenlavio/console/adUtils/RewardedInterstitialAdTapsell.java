/*
 * Requests a streamed Tapsell ad for an item's token and shows it as soon as one is available,
 * using show options created once and reused across calls. adLock goes true before the request and
 * back to false on a request error and in each show callback, so it marks an ad in progress.
 * Results reach the caller through the optional AdCallback: onFailed on request or show errors,
 * and onRewardResult for a completed view. The optional closeListener hears about closes.
 */
package com.zenlavio.console.adUtils;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import app.ads.AdItem;
import app.billing.model.ResourceMessage;
import app.main.MainScreenCallbacks;
import app.toggle.ToggleController;

import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.TapsellAdRequestOptions;
import ir.tapsell.sdk.TapsellAdShowListener;
import ir.tapsell.sdk.TapsellShowOptions;

import liveevent.EventBus;

public class RewardedInterstitialAdTapsell
{
	/**
	 * Starts false and is passed the listener given to the constructor.
	 */
	@NonNull public final ToggleController adLock;
	public MainScreenCallbacks closeListener;
	public TapsellShowOptions showOptions;
	
	public RewardedInterstitialAdTapsell(ToggleController.Listener listener)
	{
		adLock=new ToggleController(false, listener);
	}
	
	public void showRewardedAd(Context ctx, AdItem adItem, boolean showErrors, AdCallback onRewardedResult)
	{
		if (showOptions==null)
		{
			showOptions=new TapsellShowOptions();
			showOptions.setBackDisabled(false);
			showOptions.setImmersiveMode(true);
			showOptions.setShowDialog(true);
		}
		int orientation=ctx.getResources().getConfiguration().orientation;
		// Portrait maps to rotation 1; landscape or undefined maps to 2. This is recomputed on
		// each call because the options object is shared.
		showOptions.setRotationMode(orientation==Configuration.ORIENTATION_PORTRAIT ? 1 : 2);
		// With showErrors set, a true flag is posted before the request. A request error then
		// posts a false flag and an error message, whereas show errors post their message
		// regardless of showErrors.
		if (showErrors)
			EventBus.postFlag(true);
		adLock.setEnabled(true);
		TapsellAdRequestOptions options=new TapsellAdRequestOptions(TapsellAdRequestOptions.CACHE_TYPE_STREAMED);
		String adToken=adItem.token;
		Tapsell.requestAd(ctx, adToken, options, new TapsellAdRequestListener()
		{
			@Override
			public void onError(String s)
			{
				if (showErrors)
				{
					EventBus.postFlag(false);
					EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131820591));
				}
				adLock.setEnabled(false);
				if (onRewardedResult!=null)
					onRewardedResult.onFailed();
			}
			
			@Override
			public void onAdAvailable(String adId)
			{
				super.onAdAvailable(adId);
				Tapsell.showAd(ctx, adToken, adId, showOptions, new TapsellAdShowListener()
				{
					@Override
					public void onOpened()
					{
						// The lock is released as soon as the ad opens. Close, reward and error
						// set it false again, which leaves it unchanged.
						adLock.setEnabled(false);
						super.onOpened();
					}
					
					@Override
					public void onClosed()
					{
						super.onClosed();
						if (closeListener!=null)
							closeListener.onAdClosed();
						adLock.setEnabled(false);
					}
					
					@Override
					public void onRewarded(boolean completed)
					{
						super.onRewarded(completed);
						// A reward is reported only for a completed view. The show callbacks call
						// onRewardedResult only when a callback was given.
						if (completed && onRewardedResult!=null)
							onRewardedResult.onRewardResult(adId);
						adLock.setEnabled(false);
					}
					
					@Override
					public void onError(String error)
					{
						super.onError(error);
						if (onRewardedResult!=null)
							onRewardedResult.onFailed();
						EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131821001));
						adLock.setEnabled(false);
					}
				});
			}
		});
	}
}
