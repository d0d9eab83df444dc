/*
 * Stand-in for the Tapsell ad SDK's native banner views (ir.tapsell.sdk.nativeads.views), which
 * no registry serves: the rating view a template may hold.
 */
package ir.tapsell.sdk.nativeads.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RateStarView extends LinearLayout {

    public RateStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
