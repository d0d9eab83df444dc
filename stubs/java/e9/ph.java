/*
 * Stand-in for the Google Mobile Ads SDK's internals (e9, as the files name it), which no registry
 * serves: what a media view tells its native ad view when its media content is set.
 */
package e9;

import com.google.android.gms.ads.MediaContent;

public interface ph {

    void b(MediaContent mediaContent);
}
