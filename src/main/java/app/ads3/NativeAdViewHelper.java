/*
 * Forwards media settings from a native ad view to the object in that view's b field, across calls
 * that can throw RemoteException. When that field is null, both methods do nothing; a scale type
 * is wrapped with ObjectWrapper before it is passed on.
 */
package app.ads3;

import android.os.RemoteException;
import android.widget.ImageView;

import com.google.android.gms.dynamic.ObjectWrapper;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.m8_2;

import e9.df_2;
import e9.nh;
import e9.ph;
import e9.vp;

public final class NativeAdViewHelper implements nh, ph {
  public final NativeAdView adView;

  public NativeAdViewHelper(NativeAdView adView, int variant) {
    if (variant != 1) {
      this.adView = adView;
      return;
    }
    this.adView = adView;
  }

  public void a(ImageView.ScaleType scaleType) {
    m8_2 delegate = this.adView.b;
    if (delegate != null && scaleType != null) {
      try {
        delegate.e2(ObjectWrapper.wrap(scaleType));
      } catch (RemoteException e) {
        vp.zzg("Unable to call setMediaViewImageScaleType on delegate", e);
      }
    }
  }

  public void b(MediaContent mediaContent) {
    m8_2 delegate = this.adView.b;
    if (delegate != null) {
      try {
        if (mediaContent instanceof df_2) {
          delegate.r1(((df_2) mediaContent).a);
        } else if (mediaContent == null) {
          // Null content is passed on as null, while a df_2 instance is passed on as its field a.
          delegate.r1(null);
        } else {
          // Any other MediaContent implementation is not passed on; only this message goes to
          // vp.zzd.
          vp.zzd("Use MediaContent provided by NativeAd.getMediaContent");
        }
      } catch (RemoteException e) {
        vp.zzg("Unable to call setMediaContent on delegate", e);
      }
    }
  }
}
