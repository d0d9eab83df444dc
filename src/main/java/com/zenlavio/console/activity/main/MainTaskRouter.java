/*
 * Holds another set of shared callback instances, each fixed to one kind, that can act as a
 * database result callback, a database query, a LiveData observer, a load-state provider, a
 * dismiss listener, a cursor function, a JSON parser for image entries or a dispatch target. query
 * and dispatch switch on kind, while apply, parse, onResult and getLoadState behave the same for
 * every instance. Named aliases point at variants 6, 10, 12 and 17, and there is no kind 2
 * instance. dispatch mostly releases paged lists, starts or cancels calls, or pushes data into
 * LiveData events held by the object it is given.
 */
package com.zenlavio.console.activity.main;

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import androidx.lifecycle.Observer;

import account.ProfileFragment;
import check.ContextChecker;
import app.comment.CommentViewModel;
import app.comments.CommentFragment;
import app.data.DbRunner;
import app.dialog.GrayIconAlertDialog;
import com.google.firebase.encoders.DataEncoder;
import app.core.error.NullContextException;
import app.events.EventStore;
import app.favorites.FavoritesViewModel;
import app.game.GameInfoRepository;
import app.judgment.JudgmentState;
import app.state2.FlaggedLiveData;
import app.main.MainViewModel;
import app.state.MenuItemSpec;
import liveevent.EventBus;
import app.paging.PagedListSource;
import app.ranking.TopGamesCatState;
import reportjson.ReportJson;
import reportmodel.ImageEntry;
import reportmodel.ReportModel;
import text.StringFormat;
import com.google.android.datatransport.Encoding;
import app.trick.TrickViewState;
import app.main.listeners.TrickEditFragment;
import fensanex.FensaNexState;
import app.vip2.VipPlansFragment;
import pritemex.PriteMexHelper;
import app.wallpaper.WallpaperViewState;

import com.zenlavio.console.db.AppDB;
import com.zenlavio.console.object.DonateDetails;
import com.zenlavio.console.object.Trick;
import com.zenlavio.console.object.TrickMainContent;

import java.io.IOException;
import java.util.ArrayList;

public final class MainTaskRouter implements DbRunner.ResultCallback, DbRunner.DbQuery, Observer<Void>,
        PagedListSource.LoadStateProvider, PriteMexHelper.VipDismissListener, EventStore.Function,
        ReportJson.ObjectParser {

    public static final MainTaskRouter VARIANT_0 = new MainTaskRouter(0);
    public static final MainTaskRouter VARIANT_1 = new MainTaskRouter(1);
    public static final MainTaskRouter VARIANT_3 = new MainTaskRouter(3);
    public static final MainTaskRouter VARIANT_4 = new MainTaskRouter(4);
    public static final MainTaskRouter VARIANT_5 = new MainTaskRouter(5);
    public static final MainTaskRouter VARIANT_6 = new MainTaskRouter(6);
    public static final MainTaskRouter VARIANT_7 = new MainTaskRouter(7);
    public static final MainTaskRouter VARIANT_8 = new MainTaskRouter(8);
    public static final MainTaskRouter VARIANT_9 = new MainTaskRouter(9);
    public static final MainTaskRouter VARIANT_10 = new MainTaskRouter(10);
    public static final MainTaskRouter VARIANT_11 = new MainTaskRouter(11);
    public static final MainTaskRouter VARIANT_12 = new MainTaskRouter(12);
    public static final MainTaskRouter VARIANT_13 = new MainTaskRouter(13);
    public static final MainTaskRouter VARIANT_14 = new MainTaskRouter(14);
    public static final MainTaskRouter VARIANT_15 = new MainTaskRouter(15);
    public static final MainTaskRouter VARIANT_16 = new MainTaskRouter(16);
    public static final MainTaskRouter VARIANT_17 = new MainTaskRouter(17);
    public static final MainTaskRouter AVATAR_CALLBACK = VARIANT_6;
    public static final MainTaskRouter CLEAR_COMMENTS = VARIANT_10;
    public static final MainTaskRouter CLEAR_STATE = VARIANT_12;
    public static final MainTaskRouter INSTANCE = VARIANT_17;
    // Selects which behaviour this shared instance implements.
    public final int kind;

    public MainTaskRouter(int kind) {
        this.kind = kind;
    }

    // Concatenates the blobs of all rows into one array.
    @Override
    public Object apply(Object o) {
        Cursor cursor = (Cursor) o;
        Encoding encoding = EventStore.ENCODING;
        ArrayList list = new ArrayList<>();
        int total = 0;
        // The first pass gathers each row's blob from column 0 and sums their lengths, so the
        // result can be allocated once at its exact size.
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            list.add(blob);
            total += blob.length;
        }
        byte[] result = new byte[total];
        int offset = 0;
        // The second pass copies the chunks in cursor order, each starting where the previous one
        // ended; blobs of 3 and 5 bytes fill offsets 0 to 2 and 3 to 7 of an 8-byte array. An
        // empty cursor yields an empty array, not null.
        for (int index = 0; index < list.size(); index++) {
            byte[] chunk = (byte[]) list.get(index);
            System.arraycopy(chunk, 0, result, offset, chunk.length);
            offset += chunk.length;
        }
        return result;
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        DataEncoder encoder = ReportJson.ENCODER;
        // Reads one JSON object; unrecognised keys are skipped.
        reader.beginObject();
        Long baseAddress = null;
        Long size = null;
        String name = null;
        String uuid = null;
        while (reader.hasNext()) {
            String key = reader.nextName();
            switch (key) {
                case "name":
                    name = reader.nextString();
                    if (name == null) {
                        throw new NullPointerException("Null name");
                    }
                    continue;
                case "size":
                    size = reader.nextLong();
                    continue;
                case "uuid":
                    {
                        // The uuid arrives Base64-encoded, with flag 2 being NO_WRAP, and is
                        // turned into text with the report model's charset.
                        byte[] bytes = Base64.decode(reader.nextString(), 2);
                        uuid = new String(bytes, ReportModel.CHARSET);
                        continue;
                    }
                case "baseAddress":
                    baseAddress = reader.nextLong();
                    continue;
                default:
                    reader.skipValue();
                    continue;
            }
        }
        reader.endObject();
        // Only baseAddress, size and name are required, while uuid may stay null and is passed to
        // ImageEntry unchanged. Every missing required name is gathered into one exception
        // message.
        String missing;
        if (baseAddress == null) {
            missing = " baseAddress";
        } else {
            missing = "";
        }
        if (size == null) {
            missing = StringFormat.concat(missing, " size");
        }
        if (name == null) {
            missing = StringFormat.concat(missing, " name");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(StringFormat.concat("Missing required properties:", missing));
        }
        return new ImageEntry(baseAddress, size, name, uuid);
    }

    @Override
    public Object query(AppDB db) {
        // Kind 1 reads info notifications; every other kind reads history entry 115.
        switch (kind) {
            case 1:
                return db.getInfoNotificationDao().getAll();
            default:
                return db.getHistoryDao().get(115);
        }
    }

    public void dispatch(Object o) {
        // The argument's type depends on kind and is cast without a check, so a mismatched object
        // throws ClassCastException. Kinds 0, 1, 3, 6, 7, 15, 16 and 17 take the default branch
        // and must be given a WallpaperViewState.
        switch (kind) {
            case 4:
                {
                    FavoritesViewModel model = (FavoritesViewModel) o;
                    // Tab 1 releases the favourites list; a null tab or any other value releases
                    // the search list instead.
                    if (model.selectedTab.getValue() != null && model.selectedTab.getValue().intValue() == 1) {
                        model.favoritesLoader.releasePagedList();
                    } else {
                        model.searchLoader.releasePagedList();
                    }
                    return;
                }
            case 5:
                {
                    GameInfoRepository repository = (GameInfoRepository) o;
                    // Starts the user-token request, handing its outcome to a MainDispatcher built
                    // from this repository and -1.
                    repository.userTokenSource.startCall(new MainDispatcher(repository, -1));
                    return;
                }
            case 8:
                ((TopGamesCatState) o).catList.releasePagedList();
                return;
            case 9:
                {
                    TrickViewState state = (TrickViewState) o;
                    Trick trick = state.trickSource.getValue();
                    if (trick != null) {
                        // The bookmark flag picks the action: a bookmarked trick sends "del",
                        // otherwise "add". The trick is read again and null-checked, and the
                        // request carries that second read.
                        String action = trick.isBookmarked() ? "del" : "add";
                        Trick current = state.trickSource.getValue();
                        if (current != null) {
                            state.userTrickRequest.startCall(new ActivityCallback(current, action));
                        }
                    }
                    return;
                }
            case 10:
                ((CommentViewModel) o).commentCache.releasePagedList();
                return;
            case 11:
                {
                    MainViewModel model = (MainViewModel) o;
                    try {
                        // Pushes donate details only while the reward dialog is still available
                        // and the content has them. A NullContextException from the check is
                        // reported, not rethrown.
                        if (ContextChecker.isAvailable(model.rewardDialog)) {
                            TrickMainContent content = model.content.getValue();
                            if (content != null && content.getDonateDetails() != null) {
                                FlaggedLiveData<DonateDetails> event = model.donateDialog.getValue();
                                if (event != null) {
                                    event.setData(content.getDonateDetails());
                                }
                            }
                        }
                    } catch (NullContextException e) {
                        ir.tapsell.plus.AppHelpers.report(e);
                    }
                    return;
                }
            case 12:
                ((JudgmentState) o).judgmentSource.cancelCall();
                return;
            case 13:
                ((FensaNexState) o).ready = true;
                return;
            case 14:
                ((GrayIconAlertDialog) o).dismiss();
                return;
            default:
                ((WallpaperViewState) o).wallpapers.releasePagedList();
                return;
        }
    }

    @Override
    public void onResult(boolean success, Object result) {
        // Ignores success and unboxes result as a Boolean, so a null result or one of another type
        // throws. false opens the VIP plans screen built with 13, and true opens the profile
        // screen.
        if (!(Boolean) result) {
            EventBus.openFragment(true, true, true, VipPlansFragment.newInstance(13));
        } else {
            EventBus.openFragmentClass(true, true, true, ProfileFragment.class);
        }
    }

    @Override
    public MenuItemSpec getLoadState() {
        // Returns the home spec for every kind.
        return MenuItemSpec.forHome();
    }

    @Override
    public void onDismissed() {
        int instanceId = TrickEditFragment.MAX_ANIM_DELAY;
    }

    @Override
    public void onChanged(Void value) {
        int instanceId = CommentFragment.defaultIndex;
    }
}
