/*
 * Lazily creates one shared manager whose Adivery listener turns SDK callbacks into AdTracker
 * events for the current ad. The listener also shows the ad once when it has loaded and tells the
 * main screen when it closes.
 */
package com.zenlavio.console.adUtils;

import com.adivery.sdk.Adivery;
import com.adivery.sdk.AdiveryListener;

import app.ads.AdItem;
import app.dispatch2.WrappedCallback;
import app.main.MainScreenCallbacks;

public class InterstitialAdManager
{
	public AdItem ad;
	public boolean adShown;
	public InterstitialListener listener;
	
	public InterstitialAdManager()
	{
		Adivery.addListener(new AdiveryListener()
		{
			@Override
			public void onError(String placementId, String errorMessage)
			{
				super.onError(placementId, errorMessage);
				AdTracker.sendEvent(3, ad);
			}
			
			@Override
			public void onInterstitialAdClicked(String placementId)
			{
				super.onInterstitialAdClicked(placementId);
				AdTracker.sendEvent(2, ad);
			}
			
			@Override
			public void onInterstitialAdClosed(String placementId)
			{
				super.onInterstitialAdClosed(placementId);
				if (listener!=null)
				{
					// listener must be a WrappedCallback whose target is an AdCloseHandler, or
					// this cast throws.
					MainScreenCallbacks callbacks=((AdCloseHandler) ((WrappedCallback) listener).target).screenCallbacks;
					if (callbacks!=null)
						callbacks.onAdClosed();
				}
			}
			
			@Override
			public void onInterstitialAdLoaded(String placementId)
			{
				super.onInterstitialAdLoaded(placementId);
				// Nothing in this class clears adShown, so only the first load that finds the ad
				// ready shows it, while the impression call still runs on every load.
				if (!adShown)
				{
					if (Adivery.isLoaded(placementId))
					{
						Adivery.showAd(placementId);
						adShown=true;
					}
				}
				AdTracker.logImpressionOnce(ad);
			}
			
			@Override public void onInterstitialAdShown(String placementId)
			{
				super.onInterstitialAdShown(placementId);
				AdTracker.logClickOnce(ad);
			}
		});
	}
	
	/**
	 * volatile lets the double-checked locking in getInstance publish a fully built instance to
	 * other threads.
	 */
	public static volatile InterstitialAdManager instance;
	public static InterstitialAdManager getInstance()
	{
		if (instance==null)
		{
			synchronized (InterstitialAdManager.class)
			{
				if (instance==null)
					instance=new InterstitialAdManager();
			}
		}
		return instance;
	}
	
	public interface InterstitialListener
	{
	}
}
