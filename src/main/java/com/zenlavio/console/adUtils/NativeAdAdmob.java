/*
 * Keeps native ads tied to a lifecycle owner: when the owner is destroyed, it sets destroyed and
 * destroys every non-null ad in ads. bindAd refreshes the binding and, if AdBindChecker allows it,
 * calls NativeAdManager.takeAd with the ad's order id and a DispatchAdapter that holds this
 * object, the binding, the view and the ad.
 */
package com.zenlavio.console.adUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ads.AdItem;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;

public class NativeAdAdmob
{
	public boolean destroyed;
	public List<NativeAd> ads=new ArrayList<>();
	
	public NativeAdAdmob(@NonNull LifecycleOwner owner)
	{
		owner.getLifecycle().addObserver(new DefaultLifecycleObserver()
		{
			@Override
			public void onDestroy(LifecycleOwner owner)
			{
				destroyed=true;
				for (NativeAd ad:ads)
				{
					if (ad!=null)
						ad.destroy();
				}
			}
			
			@Override
			public void onResume(LifecycleOwner owner)
			{
				DefaultLifecycleObserver.super.onResume(owner);
			}
			
			@Override
			public void onCreate(LifecycleOwner owner)
			{
				DefaultLifecycleObserver.super.onCreate(owner);
			}
			
			@Override
			public void onPause(LifecycleOwner owner)
			{
				DefaultLifecycleObserver.super.onPause(owner);
			}
			
			@Override
			public void onStart(LifecycleOwner owner)
			{
				DefaultLifecycleObserver.super.onStart(owner);
			}
			
			@Override
			public void onStop(LifecycleOwner owner)
			{
				DefaultLifecycleObserver.super.onStop(owner);
			}
		});
	}
	
	public void bindAd(@NonNull ViewDataBinding binding, @NonNull NativeAdView adView, @NonNull AdItem adItem, boolean filterClicks)
	{
		binding.setVariable(96, true);
		// The pending bindings are applied at once so the variable just set is in place before
		// canBindAd inspects the binding.
		binding.executePendingBindings();
		if (AdBindChecker.canBindAd(binding, adItem, filterClicks))
		{
			NativeAdManager.takeAd(binding.getRoot().getContext(), adItem.orderId, new DispatchAdapter(this, binding, adView, adItem));
		}
	}
}
