/*
 * Stand-in for the AppLovin ad SDK (com.applovin.adview), which no registry
 * serves: a banner view, shown as a plain placeholder text.
 */
package com.applovin.adview;

import android.content.Context;
import android.widget.TextView;

public class AppLovinAdView extends TextView {

    public AppLovinAdView(Context context) {
        super(context);
        setText("Ad");
    }

    /** Releases the banner: it shows nothing more. */
    public void destroy() {
        setText(null);
    }
}
