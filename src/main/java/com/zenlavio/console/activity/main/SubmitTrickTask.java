/*
 * Holds one boolean and one target and serves two uses. As a database result callback for
 * MainViewModel2, it decides whether to start the sync request; as a call factory for FaqLoader,
 * it builds a FAQ vote. In the sync path, account presence and stored start counters decide
 * whether a check is due. A successful non-empty result marks the update finished, and the sync
 * source is started when data is missing or a check is due.
 */
package com.zenlavio.console.activity.main;

import android.content.Context;

import com.zenlavio.console.MainApplication;

import api.MainApi;
import app.auth.ConsoleAccountManager;
import retrofit2.Call;
import app.data.DbRunner;
import app.core.error.NullContextException;
import app.faq.FaqLoader;
import app.authlog.AuthDebugLog;
import prefs.PreferenceHelper;
import app.dispatch2.WrappedCallback;
import app.prefs.PrefWriter;
import net.ellazo.ApiLiveData;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SubmitTrickTask implements DbRunner.ResultCallback, ApiLiveData.ServiceCallFactory {
    public final boolean flag;
    public final Object target;

    /**
     * The parameter flag shadows the field. this.flag is read as isLatest, while the bare flag
     * below is the callback's success value.
     */
    @Override
    public void onResult(boolean flag, Object result) {
        MainViewModel2 viewModel = (MainViewModel2) target;
        boolean isLatest = this.flag;
        List syleVan = (List) result;
        AtomicBoolean atomictl = new AtomicBoolean(false);

        String tmpdata;
        boolean hasAccount;
        try {
            ConsoleAccountManager mgr = ConsoleAccountManager.getInstance();
            tmpdata = null;
            hasAccount = mgr.hasAccount(null);
        } catch (NullContextException e) {
            ir.tapsell.plus.AppHelpers.report(e);
            return;
        }
        Context context = MainApplication.getAppContext();

        // The pref is written only while still false, so an account is recorded once.
        if (hasAccount && !PreferenceHelper.getBoolean(context, "tmp_code_received", false)) {
            PrefWriter.putBoolean(context, "tmp_code_received", true);
        }

        // No account makes a check due.
        if (!hasAccount) {
            AuthDebugLog.writeAuthLog("YTA", "", 0, false);
            atomictl.set(true);
        } else if (isLatest) {
            int lastDate = PreferenceHelper.getInt(context, "start_last_date", 0);
            int checkCount = PreferenceHelper.getInt(context, "start_check_count", 0);
            // The counter is incremented but the test uses its old value, so the first start
            // (count 0) checks at once.
            PrefWriter.putInt(context, "start_check_count", checkCount + 1);
            boolean due;
            // Every fifth start checks at once; otherwise only six hours after the last date.
            if (checkCount % 5 != 0) {
                // For example, count 3 with last date 1000 is due once the current epoch second
                // passes 22600. start_last_date is only read here.
                lastDate += 21600;
                due = lastDate < System.currentTimeMillis() / 1000L;
            } else {
                due = true;
            }
            atomictl.set(due);
        } else {
            atomictl.set(false);
        }

        // True only for a successful, non-null, non-empty result list.
        boolean syleVanSize = flag && syleVan != null && syleVan.size() != 0;

        if (syleVanSize) {
            viewModel.updateFinished.setValue(Boolean.TRUE);
        }

        if (!syleVanSize || atomictl.get()) {
            // The loading indicator is shown only when no data came back.
            viewModel.syncDataSource.showLoading = !syleVanSize;
            // Without an account the code is tmp_c; with one it is tmpdata, which is null at this
            // point.
            String[] codes = {!hasAccount ? "tmp_c" : tmpdata};
            WrappedCallback submitOptions = new WrappedCallback(codes);
            // A due check starts the source if idle; otherwise the call starts only when the
            // source reports it has finished.
            if (atomictl.get()) {
                viewModel.syncDataSource.startIfIdle(submitOptions);
            } else {
                ApiLiveData component = viewModel.syncDataSource;
                if (component.isFinished(component)) {
                    component.startCall(submitOptions);
                }
            }
        }
    }

    @Override
    public Call createCall(MainApi mainApi) {
        FaqLoader faqLoader = (FaqLoader) target;
        boolean helpful = flag;
        // helpful maps to a vote of 1, otherwise -1, for the loader's category.
        return mainApi.voteFaq("faq_usf_vot", faqLoader.category, helpful ? 1 : -1);
    }

    /**
     * Used by onResult; the boolean is the latest-start flag.
     */
    public SubmitTrickTask(MainViewModel2 arg0, boolean arg1) {
        target = arg0;
        flag = arg1;
    }

    /**
     * Used by createCall; the boolean is the helpful vote.
     */
    public SubmitTrickTask(FaqLoader arg0, boolean arg1) {
        target = arg0;
        flag = arg1;
    }
}
