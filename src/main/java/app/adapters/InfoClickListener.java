/*
 * Stateless shared click listener that posts a resource message for the disclaimer string through
 * EventBus, with 0 as the first argument.
 */
package app.adapters;

import android.view.View;

import com.zenlavio.console.R;

import app.billing.model.ResourceMessage;
import liveevent.EventBus;

public final class InfoClickListener implements View.OnClickListener {
    public static final InfoClickListener INSTANCE = new InfoClickListener();

    @Override
    public final void onClick(View view) {
        EventBus.post(0, ResourceMessage.ofResourceNoArgs(R.string.disclaimer));
    }
}
