/*
 * RelativeLayout holding an overlay object built from the ad unit id and given the location and
 * discount strings; each touch that passes through onInterceptTouchEvent is forwarded to it unless
 * consumeTouches is set.
 */
package app.ads2;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.internal.util.zzau;

public final class AdContainerView extends RelativeLayout
{
	public boolean consumeTouches;
	public final zzau overlay;

	public AdContainerView(Context context, String adUnitId, String locationId, String discount)
	{
		super(context);
		this.overlay = new zzau(context, adUnitId);
		this.overlay.zzd(locationId);
		this.overlay.zzc(discount);
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent motionevent)
	{
		if (!(this.consumeTouches))
		{
			this.overlay.zza(motionevent);
		}

		// Returning false leaves every event to the children.
		return false;
	}

}
