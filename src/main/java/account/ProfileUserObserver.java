/*
 * Observes the user data API result for AccountViewModel and, as a DbRunner callback, receives a
 * loaded string. onChanged acts only on a successful resource whose DataResponse has the default
 * result code and whose user has a username. In that case it logs the user's stats, sets the
 * trick_count analytics property, sends the username as property 113 and starts a load handled by
 * DispatchCallback. onResult gives the string to a SocialListUpdater over the current item list.
 */
package account;

import androidx.lifecycle.Observer;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.activity.main.SocialListUpdater;
import com.zenlavio.console.adUtils.DispatchCallback;
import com.zenlavio.console.object.User;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.dispatch.UserStats;
import app.billing.model.UserPlan;
import app.data.DbRunner;

import net.ellazo.ApiResource;
import app.billing.model.DataResponse;

import listitems.AccountItem;

import java.util.List;

public final class ProfileUserObserver implements Observer, DbRunner.ResultCallback {
    public final AccountViewModel fragment;

    @Override
    public void onChanged(Object status) {
        AccountViewModel accountViewModel = this.fragment;
        ApiResource resource = (ApiResource) status;
        User user;

        if (resource != null && resource.isSuccess() && ((DataResponse) resource.data).isResultCodeDefault()) {
            UserPlan userPlan = (UserPlan) ((DataResponse) resource.data).getData();
            user = userPlan.getUser();

            // A user without a username is ignored entirely, so no stats or properties are sent.
            if (user.getUsername() != null) {
                UserStats.logUserStats(user.getDiamonds(),
                        user.getScore(), user.getRank(), user.getVipPlanId());
                int trickCount = user.getTrickCount();
                FirebaseAnalytics firebaseAnalyticsImpl = MainApplication.analytics;
                // FirebaseAnalytics user properties take string values, hence the conversion.
                String valueOf = String.valueOf(trickCount);
                firebaseAnalyticsImpl.setUserProperty("trick_count", valueOf);
                UserStats.sendProperty(113, user.getUsername());
                user = userPlan.getUser();
                UserStats.loadString(new DispatchCallback(accountViewModel, user, userPlan));
            }
        }
    }

    @Override
    public void onResult(boolean z, Object obj) {
        AccountViewModel accountViewModel = this.fragment;
        String string = (String) obj;
        List<AccountItem> f = accountViewModel.items.getValue();
        SocialListUpdater updater = new SocialListUpdater(accountViewModel, string);
        // Before the item list has a value there is nothing to update, so the string is dropped.
        if (f != null) {
            updater.updateSocialList(f);
        }
    }

    public ProfileUserObserver(AccountViewModel viewModel, int kind) {
        this.fragment = viewModel;
    }
}
