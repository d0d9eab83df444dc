package com.zenlavio.console.adUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.c_2;
import androidx.lifecycle.d_2;
import androidx.lifecycle.o_2;

import app.ads.AdItem;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the AdMob native ads taken for one owner so they can all be destroyed together.
 */
public class NativeAdAdmob
{
	public boolean destroyed;
	public List<NativeAd> ads=new ArrayList<>();
	
	public NativeAdAdmob(@NonNull o_2 owner)
	{
		// The registered b sets destroyed and calls destroy on every ad in the list. Null entries
		// are skipped.
		owner.a().a(new d_2()
		{
			@Override
			public void b(o_2 owner)
			{
				destroyed=true;
				for (NativeAd ad:ads)
				{
					if (ad!=null)
						ad.destroy();
				}
			}
			
			@Override
			public void a(o_2 owner)
			{
				c_2.d(this, owner);
			}
			
			@Override
			public void c(o_2 owner)
			{
				c_2.a(this, owner);
			}
			
			@Override
			public void e(o_2 owner)
			{
				c_2.c(this, owner);
			}
			
			@Override
			public void g(o_2 owner)
			{
				c_2.e(this, owner);
			}
			
			@Override
			public void h(o_2 owner)
			{
				c_2.f(this, owner);
			}
		});
	}
	
	public void bindAd(@NonNull ViewDataBinding binding, @NonNull NativeAdView adView, @NonNull AdItem adItem, boolean filterClicks)
	{
		binding.c0(96, true);
		binding.v();
		// An ad is taken only when AdBindChecker accepts this item. Otherwise no request is made.
		if (AdBindChecker.bindAd(binding, adItem, filterClicks))
		{
			// The ad is looked up by the item's orderId.
			NativeAdManager.takeAd(binding.e_4.getContext(), adItem.orderId, new DispatchAdapter(this, binding, adView, adItem));
		}
	}
}
