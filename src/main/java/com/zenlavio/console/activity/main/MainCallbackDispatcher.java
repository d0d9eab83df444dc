/*
 * Groups small callbacks picked by opType. dispatch acts on a view model, a session or live data;
 * query reads settings or history rows from AppDB; onConfirm opens the profile screen whatever the
 * opType. The default dispatch path refreshes the session's stored key value from its encoded data
 * and persists it, guarded by config validity and the session's refreshing flag. One shared
 * instance per opType is kept in a static field, and db and QUERY alias opTypes 1 and 0.
 */
package com.zenlavio.console.activity.main;

import com.zenlavio.console.db.AppDB;
import com.zenlavio.console.helper.ObjectUtils;

import account.ProfileFragment;
import app.billing.model.TrickTextData;
import app.data.DbRunner;
import app.dialog.GrayIconAlertDialog;
import errors.DataException;
import errors.DecodeException;
import app.main.MainViewModel;
import json.JsonData;
import liveevent.EventBus;
import net.JsonParser;
import net.PayloadReader;
import net.Session;
import app.state2.FlaggedLiveData;
import support.Validator;

public final class MainCallbackDispatcher implements DbRunner.DbQuery, GrayIconAlertDialog.ConfirmListener {

    public final int opType;

    /**
     * Each case casts input to its own type, so the caller must pair the instance with the
     * matching object or ClassCastException is thrown.
     */
    public void dispatch(Object input) {
        switch (opType) {
            case 0:
                MainViewModel2 mainViewModel2 = (MainViewModel2) input;
                mainViewModel2.syncDataSource.reload();
                break;
            case 4:
                FlaggedLiveData flaggedLiveData = (FlaggedLiveData) input;
                flaggedLiveData.clearValue();
                break;
            case 6:
                FlaggedLiveData sl_ = (FlaggedLiveData) input;
                sl_.setValue(null);
                break;
            // Reached by opTypes 1, 2, 3, 5 and 7 and by any other value.
            default:
                MainViewModel mainViewModel = (MainViewModel) input;
                try {
                    // A DataException thrown anywhere in this block outside the inner parse is
                    // caught by the outer handler and reported, not propagated to the caller.
                    if (Validator.isValid(mainViewModel.config)) {
                        Session session = mainViewModel.session;
                        // Skip while a refresh is already running for an initialized session
                        if (!session.initialized || !session.refreshing.get()) {
                            JsonData data;
                            try {
                                // On a parse failure the exception goes to AppHelpers.report and the method
                                // returns before keyValue changes, so the old value stays.
                                data = JsonParser.parse(JsonData.class, PayloadReader.read(session.encodedData));
                            } catch (DataException dataException) {
                                ir.tapsell.plus.AppHelpers.report(dataException);
                                return;
                            } catch (DecodeException decodeException) {
                                ir.tapsell.plus.AppHelpers.report(decodeException);
                                return;
                            }
                            // keyValue is assigned before save so the persisted session carries
                            // the new value. "0" is passed to readString as the fallback argument
                            // for the "lk" entry.
                            session.keyValue = mainViewModel.readString(data, "lk", "0");
                            session.save();
                        }
                    }
                } catch (DataException exception) {
                    ir.tapsell.plus.AppHelpers.report(exception);
                }
        }
    }

    public static final MainCallbackDispatcher instance5 = new MainCallbackDispatcher(5);
    public static final MainCallbackDispatcher instance1 = new MainCallbackDispatcher(1);
    public static final MainCallbackDispatcher instance2 = new MainCallbackDispatcher(2);
    public static final MainCallbackDispatcher instance4 = new MainCallbackDispatcher(4);
    public static final MainCallbackDispatcher instance3 = new MainCallbackDispatcher(3);
    public static final MainCallbackDispatcher instance6 = new MainCallbackDispatcher(6);
    public static final MainCallbackDispatcher instance7 = new MainCallbackDispatcher(7);
    public static final MainCallbackDispatcher instance0 = new MainCallbackDispatcher(0);
    public static final MainCallbackDispatcher db = instance1;
    public static final MainCallbackDispatcher QUERY = instance0;

    @Override
    public void onConfirm() {
        // opType is ignored here, so every instance confirms the same way.
        EventBus.openFragmentClass(true, false, true, ProfileFragment.class);
    }

    @Override
    public Object query(AppDB db) {
        switch (opType) {
            case 1:
                // TrickTextData is assembled from settings keys 211 to 217. console_type falls
                // back to "[]" when key 215 is unset, and the integer fields pass through AccountSync.toIntOrNull.
                String gameName = db.getSettingsDao().get(211);
                // The constructor call below takes the values in a different order from these
                // reads (keys 213, 214, 212, 217, 211, 216, 215). A change here must keep each
                // argument in the position of the matching TrickTextData parameter.
                Integer severity = androidx.savedstate.AccountSync.toIntOrNull(db.getSettingsDao().get(212));
                String game_experience = db.getSettingsDao().get(216);
                String console_type = ObjectUtils.firstNonNull(db.getSettingsDao().get(215), "[]");
                Integer action_taken = androidx.savedstate.AccountSync.toIntOrNull(db.getSettingsDao().get(213));
                Integer undone = androidx.savedstate.AccountSync.toIntOrNull(db.getSettingsDao().get(214));
                String extra = db.getSettingsDao().get(217);
                return new TrickTextData(action_taken, undone, severity, extra,
                        gameName, game_experience, console_type);

            case 2:
                // Case 2 calls get on the same history key 121 that the default path passes to
                // observe.
                return db.getHistoryDao().get(121);
            // Every opType other than 1 and 2 observes the stored VIP level (history 121), which
            // the trick editor maps to a Boolean.
            default:
                return db.getHistoryDao().observe(121);
        }
    }

    public MainCallbackDispatcher(int opType) {
        this.opType = opType;
    }
}
