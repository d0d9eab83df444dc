package refresh;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenlavio.console.R;

/**
 * A paged list screen's pull-to-refresh: attach hands the gesture to the screen's listener, and the
 * screen ends the spinner with stopRefreshing once the reloaded list has arrived.
 */
public final class PagerCallbacks {

    /** The screen's reaction to a pull: reload its list. */
    public interface PagerListener {
        void onRefresh();
    }

    private PagerCallbacks() {
    }

    public static void attach(SwipeRefreshLayout layout, Context context, PagerListener listener) {
        layout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary));
        layout.setOnRefreshListener(listener::onRefresh);
    }

    public static void stopRefreshing(SwipeRefreshLayout layout) {
        layout.setRefreshing(false);
    }
}
