/*
 * Gates VIP feature requests and builds the buy-VIP dialog. requestVipFeature stops on a null
 * context or when the language check returns false. Otherwise it hands every argument to a
 * VipFeatureCallback, which UserStats.loadBoolean runs. createPriteMexDialog logs an analytics
 * event, then builds the dialog with a default title and an icon.
 */
package pritemex;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import account.screen.VipFeatureCallback;

import com.zenlavio.console.activity.main.BundleFactory;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.R;
import com.zenlavio.console.object.PriteMexFeature;

import app.dialog.GrayIconAlertDialog;

import app.dispatch.IndexedAction;
import app.dispatch.UserStats;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import app.settings3.LanguageHelper;

public class PriteMexHelper
{
    public static void requestVipFeature(final Context context, final PriteMexFeature priteMexFeature, final String s, final PriteMexHelper.VipDismissListener vipDismissListener, final PriteMexHelper.PriteMexMarker priteMexMarker) {
        if (context == null) {
            return;
        }

        // A false result from the language check ends the request before any stats are loaded.
        if (!LanguageHelper.warnIfEnglish(context)) {
            return;
        }

        UserStats.loadBoolean(new VipFeatureCallback(context, priteMexFeature, s, priteMexMarker, vipDismissListener));
    }

    public static GrayIconAlertDialog createPriteMexDialog(final Context context, final PriteMexFeature priteMexFeature, final String title) {
        // priteMexFeature must be non-null because it is read before the context check.
        final String featureName = priteMexFeature.getName();
        // Logged whenever analytics is set, even when a null context means no dialog is built.
        if (MainApplication.analytics != null) {
            final Bundle bundle = BundleFactory.of("item_name", featureName);
            MainApplication.analytics.logEvent("must_buy_vip_dialog", bundle);
        }
        // The feature id goes to the dialog's IndexedAction together with 11.
        final int vipLevel = priteMexFeature.id;
        GrayIconAlertDialog onCreateView = null;
        if (context != null) {
            String mTitle = title;
            // A null title falls back to the buy-VIP title string.
            if (title == null) {
                mTitle = context.getString(R.string.title_buy_vip);
            }
            onCreateView = new GrayIconAlertDialog(context, mTitle,
                    context.getString(R.string.action_close),
                    Integer.valueOf(R.string.action_buy_vip),
                    Integer.valueOf(2131820628),
                    new IndexedAction(vipLevel, 11));
            // The icon is loaded through the dialog's own binding context, not the caller's
            // context.
            VectorDrawableCompat icon = VectorDrawableCompat.create(onCreateView.binding.getRoot().getContext().getResources(), R.drawable.ic_round_on_buy, null);
            ObservableField iconField = onCreateView.textObservable;
            // Only notify the binding when the icon actually changes.
            if (icon != iconField.get()) {
                iconField.set(icon);
                iconField.notifyChange();
            }
        }
        // Null when the context was null.
        return onCreateView;
    }

    public interface PriteMexMarker
    {
    }

    public interface VipDismissListener
    {
        void onDismissed();
    }
}
