/*
 * Keeps the main screen's state as one MainViewModel2 held in stateLiveData, and exposes the rest
 * as LiveData streams derived from it with switchMap. Each mapper picks a LiveData out of the
 * current MainViewModel2, so when stateLiveData receives a new state, every derived stream moves
 * to that state's source. Two plain fields, pendingFragment and pageState, are kept outside the
 * LiveData.
 */
package com.zenlavio.console.activity.main;

import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenlavio.console.notification.NotificationIntentObj;
import com.zenlavio.console.object.LinkItem;

import app.state2.FlaggedLiveData;
import mapper.CompletionMapper;
import app.database.FieldAccessor;
import mapper.FlagMapper;
import mapper.ItemListMapper;
import app.database.StatsMapper;
import mapper.UpdateMapper;
import app.database.ValueExtractor;
import messages.Message;
import model.StatusInfo;
import app.billing.model.ItemData;
import app.billing.model.UpdateInfo;

import java.util.List;

public class MainViewModel extends ViewModel {
    public Pair<Fragment, String> pendingFragment;
    /**
     * Last LinkItem applied from a LogoUpdate; MainEventHandler rebuilds the options menu only
     * when it changes.
     */
    public LinkItem pageState;
    /**
     * Starts with a fresh MainViewModel2, so getValue() is non-null until something sets null;
     * MainEventHandler reads it once the config arrives.
     */
    public final MutableLiveData<MainViewModel2> stateLiveData = new MutableLiveData<>(new MainViewModel2());
    /**
     * switchMap returns a mediator that runs its mapper on each new state while it has an active
     * observer, and drops the previous state's source when it switches.
     */
    public final LiveData<Message<String>> messageEvent = androidx.lifecycle.Transformations.switchMap(this.stateLiveData, StatsMapper.TO_MESSAGE);
    public final LiveData<Boolean> flagState = androidx.lifecycle.Transformations.switchMap(this.stateLiveData, (kotlin.jvm.functions.Function1) FlagMapper.TO_FLAG::apply);
    public final LiveData<FlaggedLiveData<UpdateInfo>> resultEvent = androidx.lifecycle.Transformations.switchMap(this.stateLiveData, (kotlin.jvm.functions.Function1) UpdateMapper.TO_UPDATE::apply);
    public final LiveData<FlaggedLiveData<List<ItemData>>> listEvent = androidx.lifecycle.Transformations.switchMap(this.stateLiveData, (kotlin.jvm.functions.Function1) ItemListMapper.TO_ITEMS::apply);
    public final LiveData<FlaggedLiveData<Void>> completionEvent = androidx.lifecycle.Transformations.switchMap(this.stateLiveData, (kotlin.jvm.functions.Function1) CompletionMapper.TO_COMPLETION::apply);
    public final LiveData<Message<Integer>> intEvent = androidx.lifecycle.Transformations.switchMap(this.stateLiveData, (kotlin.jvm.functions.Function1) FieldAccessor.FIELD_G::apply);
    public final LiveData<FlaggedLiveData<StatusInfo>> statusEvent = androidx.lifecycle.Transformations.switchMap(this.stateLiveData, (kotlin.jvm.functions.Function1) ValueExtractor.ACCOUNT_ROLE::apply);
    public final LiveData<FlaggedLiveData<Void>> voidEvent = androidx.lifecycle.Transformations.switchMap(this.stateLiveData, (kotlin.jvm.functions.Function1) FieldExtractor.instance0::apply);
    public final LiveData<Message<NotificationIntentObj>> notificationEvent = androidx.lifecycle.Transformations.switchMap(this.stateLiveData, (kotlin.jvm.functions.Function1) PublicVisibilityMapper.KIND_0::apply);
    public LiveData<FlaggedLiveData<Void>> completionEventLate = androidx.lifecycle.Transformations.switchMap(this.stateLiveData, (kotlin.jvm.functions.Function1) SummaryExtractor.KIND_0::apply);

    @Override
    public void onCleared() {
        // On clearing, the current state, if there is one, is handed to MainCallbackDispatcher's
        // kind 0, the kind that takes a MainViewModel2.
        MainViewModel2 state = this.stateLiveData.getValue();
        MainCallbackDispatcher callbackRouter = MainCallbackDispatcher.instance0;
        if (state != null) {
            callbackRouter.dispatch(state);
        }
    }

    /**
     * Forwards the current state's logResult value to CallbackRouter.VARIANT_9 only when both the
     * state and that value are non-null; otherwise it does nothing.
     */
    public void notifyUpdate() {
        if (this.stateLiveData.getValue() != null) {
            FlaggedLiveData<Void> result = this.stateLiveData.getValue().logResult.getValue();
            CallbackRouter resultForwarder = CallbackRouter.VARIANT_9;
            if (result != null) {
                resultForwarder.dispatch(result);
            }
        }
    }
}
