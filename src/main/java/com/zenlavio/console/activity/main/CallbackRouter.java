/*
 * Bundles many small callbacks into one class, so that one shared instance per kind can serve as a
 * database action, a database query, a dialog confirm listener, a load-state provider, a JSON
 * object parser or a generic dispatch target. Each static VARIANT_n is built with its own kind,
 * and the named aliases below refer to the same objects as the variants they name. getLoadState,
 * apply2 and dispatch switch on kind, while onConfirm, query and parse behave the same for every
 * instance. The only field is the final kind, so an instance carries nothing from one call to the
 * next.
 */
package com.zenlavio.console.activity.main;

import android.util.JsonReader;

import com.zenlavio.console.db.AppDB;

import account.AccountViewModel;
import account.ProfileUserObserver;
import app.avatar.GifAvatarRepository;
import app.comment.CommentViewModel;
import app.data.DbRunner;
import app.dialog.GrayIconAlertDialog;
import app.game.GameInfoRepository;
import app.gameinfo.GameInfoState;
import app.state2.FlaggedLiveData;
import app.state.MenuItemSpec;
import liveevent.EventBus;
import app.paging.PagedListSource;
import app.dispatch.UserStats;
import reportjson.ReportJson;
import app.settings.SettingsFragment;
import app.users.TopUsersState;

public final class CallbackRouter implements DbRunner.DbAction, DbRunner.DbQuery, GrayIconAlertDialog.ConfirmListener,
        PagedListSource.LoadStateProvider, ReportJson.ObjectParser {

    public static final CallbackRouter VARIANT_0 = new CallbackRouter(0);
    public static final CallbackRouter VARIANT_1 = new CallbackRouter(1);
    public static final CallbackRouter VARIANT_2 = new CallbackRouter(2);
    public static final CallbackRouter VARIANT_3 = new CallbackRouter(3);
    public static final CallbackRouter VARIANT_4 = new CallbackRouter(4);
    public static final CallbackRouter VARIANT_5 = new CallbackRouter(5);
    public static final CallbackRouter VARIANT_6 = new CallbackRouter(6);
    public static final CallbackRouter VARIANT_7 = new CallbackRouter(7);
    public static final CallbackRouter VARIANT_8 = new CallbackRouter(8);
    public static final CallbackRouter VARIANT_9 = new CallbackRouter(9);
    public static final CallbackRouter VARIANT_10 = new CallbackRouter(10);
    public static final CallbackRouter VARIANT_11 = new CallbackRouter(11);
    public static final CallbackRouter VARIANT_12 = new CallbackRouter(12);
    public static final CallbackRouter VARIANT_13 = new CallbackRouter(13);
    public static final CallbackRouter VARIANT_14 = new CallbackRouter(14);
    public static final CallbackRouter VARIANT_15 = new CallbackRouter(15);
    public static final CallbackRouter INSTANCE = VARIANT_0;
    public static final CallbackRouter AFTER_SAVE = VARIANT_2;
    public static final CallbackRouter DEFAULT = VARIANT_5;
    public static final CallbackRouter CLEAR_AVATARS = VARIANT_8;
    public static final CallbackRouter RELEASE = VARIANT_11;
    public static final CallbackRouter RELOAD_COMMENTS = VARIANT_13;
    public static final CallbackRouter DIALOG_CALLBACK = VARIANT_14;
    // Selects which behaviour this shared instance implements.
    public final int kind;

    public CallbackRouter(int kind) {
        this.kind = kind;
    }

    @Override
    public MenuItemSpec getLoadState() {
        // Kind 5, the DEFAULT alias, builds its own menu spec from fixed numbers; every other kind
        // falls back to the home spec.
        switch (kind) {
            case 5:
                return new MenuItemSpec(22, 2131821004, 2131231128);
            default:
                return MenuItemSpec.forHome();
        }
    }

    @Override
    public void apply2(AppDB db) {
        switch (kind) {
            case 1:
                // Kind 1 empties that DAO's table; every other kind, including ones never used as
                // a DbAction, takes the default branch.
                db.getFensaNexOptionDao().deleteAll();
                return;
            default:
                // Removes only the seven settings rows with ids 211 through 217; other settings
                // rows stay.
                db.getSettingsDao().deleteByIds(211, 212, 213, 214, 215, 216, 217);
                return;
        }
    }

    public void dispatch(Object o) {
        // The argument's type depends on kind and is cast without a check, so passing the wrong
        // object for a kind throws ClassCastException. Kinds without their own case (1 to 5, 10,
        // 14 and 15) all treat it as an AccountViewModel.
        switch (kind) {
            case 0:
                ((FlaggedLiveData) o).setActive();
                return;
            case 6:
                {
                    FlaggedLiveData event = ((GameInfoState) o).marketItems.getValue();
                    // Signals only when the market-items event exists and its holder already has a
                    // value; a null event or an empty holder leaves it untouched.
                    if (event != null && event.holder.value != null) {
                        event.setActive();
                    }
                    return;
                }
            case 7:
                ((GameInfoRepository) o).trickPager.releasePagedList();
                return;
            case 8:
                ((GifAvatarRepository) o).avatarCache.releasePagedList();
                return;
            case 9:
                ((FlaggedLiveData) o).setActive();
                return;
            case 11:
                ((TopUsersState) o).users.releasePagedList();
                return;
            case 12:
                ((FlaggedLiveData) o).clearValue();
                return;
            case 13:
                {
                    CommentViewModel model = (CommentViewModel) o;
                    // Reloads only after the first page: with pageIndex 0 nothing happens, while
                    // with pageIndex 2 loadComments runs with TRUE.
                    if (model.pageIndex > 0) {
                        model.loadComments(Boolean.TRUE);
                    }
                    return;
                }
            default:
                {
                    AccountViewModel model = (AccountViewModel) o;
                    // Starts a user-stats load whose result goes to a profile observer built from
                    // this model and 1.
                    UserStats.loadString(new ProfileUserObserver(model, 1));
                    return;
                }
        }
    }

    @Override
    public void onConfirm() {
        // Ignores kind, so confirming any dialog wired to an instance opens the settings screen.
        EventBus.openFragmentClass(true, true, false, SettingsFragment.class);
    }

    @Override
    public Object query(AppDB db) {
        // Ignores kind and always reads history entry 117.
        return db.getHistoryDao().get(117);
    }

    @Override
    public Object parse(JsonReader reader) throws java.io.IOException {
        return ReportJson.parseFrame(reader);
    }
}
