/*
 * Stand-in for the Google Mobile Ads SDK's internals (e9, as the files name it), which no registry
 * serves: what a media view tells its native ad view when its image scale type is set.
 */
package e9;

import android.widget.ImageView;

public interface nh {

    void a(ImageView.ScaleType scaleType);
}
