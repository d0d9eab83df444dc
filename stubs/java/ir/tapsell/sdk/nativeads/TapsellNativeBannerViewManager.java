/*
 * Stand-in for the Tapsell ad SDK's native banners (ir.tapsell.sdk.nativeads), which no registry
 * serves: an inflated banner template and the ids of its views.
 */
package ir.tapsell.sdk.nativeads;

import android.view.View;
import android.widget.TextView;

import java.util.Map;

public class TapsellNativeBannerViewManager {

    private final View root;
    private final Map<String, Integer> viewIds;

    TapsellNativeBannerViewManager(View root, Map<String, Integer> viewIds) {
        this.root = root;
        this.viewIds = viewIds;
    }

    void bind(TapsellNativeBanner banner) {
        setText("title", banner.title);
        setText("description", banner.description);
        root.setVisibility(View.VISIBLE);
    }

    private void setText(String view, String text) {
        Integer id = viewIds.get(view);
        View found = id == null ? null : root.findViewById(id);
        if (found instanceof TextView) {
            ((TextView) found).setText(text);
        }
    }
}
