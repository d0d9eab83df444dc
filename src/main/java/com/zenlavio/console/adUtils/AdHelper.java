/*
 * Decides whether an ad may be shown from a per-order hide time kept in the "ads_prefs"
 * preferences, and wires a close control on an ad layout.
 */
package com.zenlavio.console.adUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ads.AdItem;
import app.prefs.SharedPrefs;
import app.time.SyncDate;
import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.ActionClickListener;

public class AdHelper
{
	public static boolean shouldShowAd(@NonNull Context ctx, AdItem adItem)
	{
		if (adItem.getLayoutId()==null)
			return false;
		int orderId=adItem.orderId;
		SharedPreferences prefs=SharedPrefs.getPrefs(ctx, "ads_prefs");
		// With sync time 1000, a stored 5000 falls inside the 7200-second window and hides the ad,
		// while 9000 or the default 0 does not.
		long time2=prefs.getLong("ad_hd_"+orderId, 0);
		// the ad stays hidden for two hours after it was closed
		if (time2>=SyncDate.getSyncTime() && time2<SyncDate.getSyncTime()+7200L)
			return false;
		else
		{
			// A stored value outside the window is deleted before returning true.
			SharedPreferences.Editor editor=SharedPrefs.getPrefs(ctx, "ads_prefs").edit();
			editor.remove("ad_hd_"+orderId);
			editor.apply();
			return true;
		}
	}
	
	public static void bindCloseButton(ViewDataBinding adBinding)
	{
		View closeView=adBinding.getRoot().findViewById(R.id.ad_close);
		if (closeView==null)
			closeView=adBinding.getRoot().findViewById(R.id.ad_hide);
		// ad_close takes precedence over ad_hide, and a layout with neither gets no listener.
		if (closeView!=null)
			closeView.setOnClickListener(new ActionClickListener(adBinding));
	}
}
