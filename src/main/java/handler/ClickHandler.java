package handler;

import android.view.View;
import android.widget.Toast;

import com.zenlavio.console.customView.RotateLoading;
import com.zenlavio.console.parent.baseActivity.BaseActivity;

import app.billing.model.ResourceMessage;
import app.dialog.GrayIconAlertDialog;
import liveevent.EventBus;

/**
 * BaseActivity's observers of the app-wide events, one kind each: 0 for event 6 (access was
 * refused: the account dialog is shown), 1 for event 0 (a message to show), 2 for event 2 (the
 * loading flag, shown by the activity's loading view).
 */
public class ClickHandler implements EventBus.Callback<Object> {

    public final BaseActivity activity;
    public final int kind;

    public ClickHandler(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResult(Object value) {
        switch (kind) {
            case 0:
                GrayIconAlertDialog.createDefault(activity).show();
                return;
            case 1: {
                ResourceMessage message = (ResourceMessage) value;
                String text = message.text;
                if (text == null && message.resId != 0) {
                    text = message.args != null ? activity.getString(message.resId, message.args)
                            : activity.getString(message.resId);
                }
                if (text != null) Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                RotateLoading loading = activity.getLoadingView();
                if (!activity.isLoadingEnabled() || loading == null) return;
                boolean show = Boolean.TRUE.equals(value);
                loading.running = show;
                loading.setVisibility(show ? View.VISIBLE : View.GONE);
                loading.invalidate();
            }
        }
    }
}
