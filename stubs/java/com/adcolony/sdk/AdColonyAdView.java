/*
 * Stand-in for the AdColony ad SDK (com.adcolony.sdk), which no registry serves: a filled banner,
 * shown as a plain placeholder text.
 */
package com.adcolony.sdk;

import android.content.Context;
import android.widget.TextView;

public class AdColonyAdView extends TextView {

    AdColonyAdView(Context context) {
        super(context);
        setText("Ad");
    }

    /** Releases the banner: it shows nothing more. */
    public void destroy() {
        setText(null);
    }
}
