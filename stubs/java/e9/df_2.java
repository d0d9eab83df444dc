/*
 * Stand-in for the Google Mobile Ads SDK's internals (e9, as the files name it), which no registry
 * serves: the media content a native ad gives, wrapping the SDK's own content object a.
 */
package e9;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public class df_2 extends MediaContent {

    public final Object a;

    public df_2(Object content, Drawable mainImage) {
        super(mainImage);
        a = content;
    }
}
