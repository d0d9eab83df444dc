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
import model.AlertInfo;
import app.billing.model.ItemData;
import app.billing.model.UpdateInfo;

import java.util.List;

/**
 * Each public LiveData below is derived from stateLiveData through its own mapper, so every event
 * stream reflects the one state object.
 */
public class MainViewModel extends ViewModel {
    public Pair<Fragment, String> pendingFragment;
    public LinkItem pageState;
    /**
     * It starts with a fresh MainViewModel2, so getValue() is non-null until something sets it to
     * null.
     */
    public final MutableLiveData<MainViewModel2> stateLiveData = new MutableLiveData<>(new MainViewModel2());
    public final LiveData<Message<String>> messageEvent = androidx.lifecycle.Transformations.switchMap(this.stateLiveData, StatsMapper.TO_MESSAGE);
    public final LiveData<Boolean> flagState = androidx.lifecycle.Transformations.switchMap(this.stateLiveData, FlagMapper.TO_FLAG);
    public final LiveData<FlaggedLiveData<UpdateInfo>> resultEvent = androidx.lifecycle.Transformations.switchMap(this.stateLiveData, UpdateMapper.TO_UPDATE);
    public final LiveData<FlaggedLiveData<List<ItemData>>> listEvent = androidx.lifecycle.Transformations.switchMap(this.stateLiveData, ItemListMapper.TO_ITEMS);
    public final LiveData<FlaggedLiveData<Void>> completionEvent = androidx.lifecycle.Transformations.switchMap(this.stateLiveData, CompletionMapper.TO_COMPLETION);
    public final LiveData<Message<Integer>> intEvent = androidx.lifecycle.Transformations.switchMap(this.stateLiveData, FieldAccessor.TO_INT_EVENT);
    public final LiveData<FlaggedLiveData<AlertInfo>> statusEvent = androidx.lifecycle.Transformations.switchMap(this.stateLiveData, ValueExtractor.TO_STATUS);
    public final LiveData<FlaggedLiveData<Void>> voidEvent = androidx.lifecycle.Transformations.switchMap(this.stateLiveData, FieldExtractor.TO_VOID_EVENT);
    public final LiveData<Message<NotificationIntentObj>> notificationEvent = androidx.lifecycle.Transformations.switchMap(this.stateLiveData, StateExtractor.TO_NOTIFICATION);
    /**
     * Unlike the other streams this field is not final and can be replaced after construction.
     */
    public LiveData<FlaggedLiveData<Void>> completionEventLate = androidx.lifecycle.Transformations.switchMap(this.stateLiveData, SummaryExtractor.TO_LATE_EVENT);

    @Override
    public void onCleared() {
        // On clearing, the current state, if there is one, is handed to CallbackRouter.VARIANT_0.
        MainViewModel2 state = this.stateLiveData.getValue();
        CallbackRouter callbackRouter = CallbackRouter.VARIANT_0;
        if (state != null) {
            callbackRouter.dispatch(state);
        }
    }

    /**
     * The log result is forwarded only when both the state and its logResult value are non-null.
     */
    public void notifyUpdate() {
        if (this.stateLiveData.getValue() != null) {
            FlaggedLiveData<Void> result = this.stateLiveData.getValue().logResult.getValue();
            ResultForwarder resultForwarder = ResultForwarder.DEFAULT;
            if (result != null) {
                resultForwarder.forward(result);
            }
        }
    }
}
