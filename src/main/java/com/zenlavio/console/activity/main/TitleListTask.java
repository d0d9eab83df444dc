/*
 * Carries one list together with an integer kind and applies the list to a target chosen by that
 * kind. The targets include publishing it through an event, merging it into favorites, serialising
 * it to JSON for a request or message, storing or deleting rows through a DAO, and handing it to a
 * selection screen. Each instance is built with its own list. dispatch, apply2 and query cast both
 * their argument and the list by kind, so the caller must choose a kind that matches the element
 * type. onItemSelected instead treats the list as icon entries and runs the chosen entry's task.
 */
package com.zenlavio.console.activity.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenlavio.console.db.AppDB;
import com.zenlavio.console.object.GameTitle;
import com.google.gson.Gson;

import app.data.DbRunner;
import app.dialog.BaseGridDialog;
import app.favorites.FavoritesViewModel;
import app.filter.GamesViewModel;
import app.judgment.JudgmentState;
import app.judgment.FensaNexFragment;
import app.state2.FlaggedLiveData;
import app.billing.model.IconEntry;
import app.billing.model.ResourceMessage;
import app.billing.model.TrickTextData;
import app.deeplink.DeepLinkTask;
import app.dispatch.MessageSender;
import liveevent.EventBus;
import app.model2.TrickResult;
import app.game.GameTask;
import app.main.listeners.TrickEditState;
import fensanex.FensaNexState;

import java.util.ArrayList;
import java.util.List;

public final class TitleListTask implements DbRunner.DbAction, DbRunner.DbQuery, BaseGridDialog.ItemSelectListener {

    // Selects which behaviour this instance implements.
    public final int kind;
    public final List items;

    @Override
    public void onItemSelected(int position) {
        // position indexes items directly and must be in range. An entry whose task is null does
        // nothing.
        GameTask action = ((IconEntry) items.get(position)).iconStyle;
        if (action != null) {
            action.run();
        }
    }

    public void dispatch(Object o) {
        switch (kind) {
            case 0:
                {
                    List list = items;
                    // Kinds 0 and 8 behave identically: the list becomes the event's value, and
                    // then the event is activated.
                    FlaggedLiveData event = (FlaggedLiveData) o;
                    event.holder.value = list;
                    event.setActive();
                    return;
                }
            case 6:
                {
                    List list = items;
                    FavoritesViewModel model = (FavoritesViewModel) o;
                    // Nothing happens until the favorites list has a value. Every title is marked
                    // checked first. Then only titles not already present, judged by contains, are
                    // appended, so repeated titles are added once.
                    if (model.gamesLiveData.getValue() != null) {
                        for (GameTitle title : (List<GameTitle>) list) {
                            title.setCheckedAndNotify(true, false);
                        }
                        for (GameTitle title : (List<GameTitle>) list) {
                            if (!model.gamesLiveData.getValue().contains(title)) {
                                model.gamesLiveData.getValue().add(title);
                            }
                        }
                        androidx.lifecycle.MutableLiveData<List<GameTitle>> games = model.gamesLiveData;
                        // Setting the same list back on the LiveData announces the in-place
                        // additions. Tab 1 is then selected.
                        games.setValue(games.getValue());
                        model.selectedTab.setValue(1);
                    }
                    return;
                }
            case 7:
                {
                    List list = items;
                    FavoritesViewModel model = (FavoritesViewModel) o;
                    if (list != null) {
                        // Kind 7 serialises the list with Gson and starts a DeepLinkTask of type
                        // 14 on the pager. A null list starts nothing.
                        String json = new Gson().toJson(list);
                        model.pager.startCall(new DeepLinkTask(json, 14));
                    }
                    return;
                }
            case 8:
                {
                    List list = items;
                    FlaggedLiveData event = (FlaggedLiveData) o;
                    event.holder.value = list;
                    event.setActive();
                    return;
                }
            case 9:
                {
                    List list = items;
                    GamesViewModel model = (GamesViewModel) o;
                    // A copy of the list goes with the callback while FileEntryTaskRouter kind 3
                    // reads the important info notifications off the caller's thread.
                    ArrayList copy = new ArrayList<>(list);
                    DbRunner.queryAsync(FileEntryTaskRouter.VARIANT_3, new ActivityCallback(model, copy));
                    return;
                }
            case 10:
                {
                    List list = items;
                    ((TrickTextData) o).items = list;
                    return;
                }
            case 11:
                {
                    List list = items;
                    TrickEditState state = (TrickEditState) o;
                    // Runs only while submit is disabled. When there is no trick yet, the list is
                    // also sent as JSON under message code 215. The current trick result, if any,
                    // then receives the list through a kind 10 task.
                    if (!state.isSubmitEnabled()) {
                        if (state.trick == null) {
                            MessageSender.sendMessage(215, new Gson().toJson(list));
                        }
                        TrickTextData data = state.trickResult.getValue();
                        TitleListTask task = new TitleListTask(list, 10);
                        if (data != null) {
                            task.dispatch(data);
                        }
                    }
                    return;
                }
            case 12:
                {
                    List list = items;
                    ((JudgmentState) o).submitSelection(list);
                    return;
                }
            default:
                {
                    List list = items;
                    FensaNexState state = (FensaNexState) o;
                    // Kinds 1 to 5, 13 and any other unlisted kind arrive here. The checks run in
                    // order: no game result posts one message, fewer than two items posts another,
                    // and a help pack on a state not yet ready activates the void event. Otherwise
                    // the fragment opens.
                    TrickResult result = state.gameResult.getValue();
                    if (result == null) {
                        EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131820767));
                    } else if (list.size() < 2) {
                        EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131821196));
                    } else if (!state.ready && result.hasHelpPack()) {
                        FlaggedLiveData<Void> event = state.voidResult.getValue();
                        if (event != null) {
                            event.setActive();
                        }
                    } else {
                        // The list must be an ArrayList of Integer ids, because it is cast and
                        // stored under arg_key for FensaNexFragment.
                        ArrayList ids = (ArrayList) list;
                        int instanceId = FensaNexFragment.DEFAULT_INDEX;
                        Bundle bundle = new Bundle();
                        Fragment fragment = new FensaNexFragment();
                        bundle.putIntegerArrayList("arg_key", ids);
                        fragment.setArguments(bundle);
                        EventBus.openFragment(true, true, true, fragment);
                    }
                    return;
                }
        }
    }

    @Override
    public void apply2(AppDB db) {
        // Kind 1 inserts the list through getPuntDao. Any other kind treats the list as Integer
        // ids and deletes those option rows. A non-Integer element makes toArray throw
        // ArrayStoreException.
        switch (kind) {
            case 1:
                {
                    List list = items;
                    db.getPuntDao().insert(list);
                    return;
                }
            default:
                {
                    List list = items;
                    db.getFensaNexOptionDao().deleteByIdArray((Integer[]) list.toArray(new Integer[0]));
                    return;
                }
        }
    }

    @Override
    public Object query(AppDB db) {
        switch (kind) {
            case 3:
                {
                    List list = items;
                    // Kind 3 stores the content provider's notification wrappers and returns their
                    // row ids. Every other kind (4, the synced messages) stores support messages
                    // and returns their row ids.
                    return db.getFensaNexOptionDao().insertItems(list);
                }
            default:
                {
                    List list = items;
                    return db.getSupportMessageDao().insertAll(list);
                }
        }
    }

    /**
     * Every branch stores the same list, so kind only changes the later dispatch, apply2 and query
     * behaviour. The list is kept by reference and is not copied.
     */
    public TitleListTask(List items, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.items = items;
                return;
            case 2:
                this.items = items;
                return;
            case 3:
                this.items = items;
                return;
            case 4:
                this.items = items;
                return;
            case 5:
                this.items = items;
                return;
            case 6:
                this.items = items;
                return;
            case 7:
                this.items = items;
                return;
            case 8:
                this.items = items;
                return;
            case 9:
                this.items = items;
                return;
            case 10:
                this.items = items;
                return;
            case 11:
                this.items = items;
                return;
            case 12:
                this.items = items;
                return;
            case 13:
                this.items = items;
                return;
            default:
                this.items = items;
                return;
        }
    }
}
