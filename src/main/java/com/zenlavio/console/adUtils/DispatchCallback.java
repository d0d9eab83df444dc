/*
 * Bundles an integer kind and three captured values into one object that implements many
 * single-method callback interfaces, so one class can stand in for many small callbacks. Each
 * constructor fixes the kind and stores its arguments in firstArg, secondArg and thirdArg. The
 * interface method that gets invoked casts those fields back to the types its constructor stored,
 * and branches on kind where one method serves two kinds. The largest paths write an event, with
 * its transport context, payload chunks and metadata, into SQLite tables, and read events back
 * from a cursor. Other paths hand paged API results to a PageKeyedDataSource and chain the
 * user-warning dialogs from kind 13 to 14 to 15. Invoking a method on an instance built for a
 * different kind can fail with ClassCastException.
 */
package com.zenlavio.console.adUtils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.paging.PageKeyedDataSource;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapters.BaseListAdapter;
import app.ads.AdItem;
import app.paging.PagedListSource;
import api.MainApi;
import app.binding.BooleanListBinding;
import com.zenlavio.console.activity.main.ActionDispatcher2;
import com.zenlavio.console.activity.main.ActivityCallback;
import com.zenlavio.console.activity.main.MainTask;
import com.zenlavio.console.db.AppDB;
import com.zenlavio.console.helper.AndroidUtils;
import com.zenlavio.console.object.Game;
import com.zenlavio.console.object.User;
import com.zenlavio.console.object.PriteMexFeature;
import configsync.RemoteConfigContinuation;
import app.dialog.ChoiceDialog;
import app.dialog.ActionDialog;
import app.dialog.GrayIconAlertDialog;
import app.dialog.InputDialog;
import app.dialog.BaseGridDialog;
import com.google.android.datatransport.Encoding;
import listitems.LinkedAccount;
import app.billing.model.VerificationResponse;
import app.filter.GamesFragment;
import fragments.BaseFragment;
import app.data.section.HomeSection;
import app.comment.CommentViewModel;
import app.comment.CommentListFragment;
import app.comment.CommentListViewModel;
import app.comment.CommentSendRequest;
import app.menu2.MenuItem2;
import app.billing.model.UserPlan;
import app.billing.model.BaseResponse;
import app.billing.model.RandomTitleItem;
import app.billing.model.SocialItem;
import model.CommentPayload;
import app.billing.model.PagedResponse;
import app.billing.model.ResourceMessage;
import app.billing.model.ItemCount;
import app.billing.model.CoinItem;
import app.billing.model.SelectionHolder;
import app.userdetail.UserDetailFragment;
import app.userdetail.UserDetailViewModel;
import app.userdetail.UserViewModel;
import net.ellazo.ApiResource;
import net.ellazo.RetryingRequest;
import retrofit2.Call;
import app.support.SupportStateHolder;
import app.config.ToggleState;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import app.comments.CommentSession;
import net.ellazo.ApiUtils;
import net.ellazo.ApiLiveData;
import net.ellazo.ApiServiceFactory;
import scheduling.EventScheduler;
import state.LoadState;
import billing.BillingHelper;
import billing.BillingController;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import app.users.TopUsersFragment;
import gamelist.adapter.HomeActionDispatcher;
import gamelist.adapter.ListDiffCallback;
import pritemex.PriteMexHelper;
import account.AccountViewModel;
import listitems.SocialAccount;
import app.binding2.BindingItem;
import app.data.DbRunner;
import app.touch.GridTouchHelper;
import app.dialog.ListDialog;
import app.ringtones.TaskDispatcher;
import callback.Callback;
import app.core.error.NativeNotInitException;
import app.core.error.NullContextException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DispatchCallback implements NativeAdManager.AdResultListener, Callback,
        BaseGridDialog.ItemFilter, ActionDialog.ActionListener, DbRunner.ResultCallback,
        RetryingRequest.CallFactory, SelectionHolder.TextListener, BaseFragment.ConnectedListener,
        ChoiceDialog.OptionSelectListener, DbRunner.DbAction, SelectionHolder.VerificationListener, GridTouchHelper.ItemClickListener, BindingItem.ItemBinder, ListDialog.ItemChosenListener,
        ApiLiveData.ServiceCallFactory, GrayIconAlertDialog.ConfirmListener,
        SynchronizationGuard.CriticalSection, SQLiteEventStore.Step, Continuation, RetryingRequest.ResultCallback {
    // selects which of the captured calls this instance performs
    public final int kind;
    /**
     * The three captured values. Their types depend on kind, and their order does not always match
     * the constructor's parameter order: kind 4, for example, takes the context first but stores
     * it in thirdArg.
     */
    public final Object thirdArg;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Kind 3, used as a grid dialog's item filter. It launches the menu item at pos with the
     * captured activity and reports the launch result. Any pos outside the array throws
     * ArrayIndexOutOfBoundsException before the listener is called.
     */
    @Override
    public boolean accept(int pos) {
        MenuItem2[] items = (MenuItem2[]) firstArg;
        Activity activity = (Activity) secondArg;
        BaseGridDialog.ItemSelectListener listener = (BaseGridDialog.ItemSelectListener) thirdArg;
        // The launch runs before the optional listener hears of the selection. The listener is
        // told even when launch returns false.
        boolean valid = items[pos].launch(activity);
        if (listener != null) {
            listener.onItemSelected(pos);
        }
        return valid;
    }

    /**
     * Kind 23 inserts one event and returns its row id, or -1 when storage is full. Every other
     * kind, built as kind 24, reads event rows from the given cursor into the captured list and
     * returns null. The argument is a SQLiteDatabase for kind 23 and a Cursor otherwise.
     */
    @Override
    public Object apply(Object db) {
        // These locals are declared before the switch. offset is used only by the reading branch
        // and sequence only by the insert branch. sequence starts at 1, so chunk numbers are
        // 1-based.
        int offset = 0;
        Integer zero = 0;
        int sequence = 1;
        switch (kind) {
            case 23:
                {
                    SQLiteEventStore store = (SQLiteEventStore) firstArg;
                    TransportContext transportContext = (TransportContext) secondArg;
                    EventInternal eventInternal = (EventInternal) thirdArg;
                    SQLiteDatabase database = (SQLiteDatabase) db;
                    // The database size is page_size times page_count. For example, 4096-byte
                    // pages times 2560 pages gives 10,485,760 bytes. When that reaches the
                    // configured maximum, nothing is inserted and -1 is returned.
                    long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                    Long result;
                    if (store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                            >= store.config.getMaxStorageSizeInBytes()) {
                        result = -1L;
                    } else {
                        // An existing transport_contexts row for this context is reused. Otherwise
                        // a new row is inserted with next_request_ms 0, and its row id becomes the
                        // event's context_id.
                        Long existingId = store.getTransportContextId(database, transportContext);
                        long contextId;
                        if (existingId != null) {
                            contextId = existingId;
                        } else {
                            ContentValues values = new ContentValues();
                            values.put("backend_name", transportContext.getBackendName());
                            values.put("priority", Integer.valueOf(PriorityMapping.toInt(transportContext.getPriority())));
                            values.put("next_request_ms", zero);
                            if (transportContext.getExtras() != null) {
                                // Extras are stored as Base64 text with flag 0, Base64.DEFAULT.
                                // When there are no extras, the column is left out of the insert.
                                values.put("extras", Base64.encodeToString(transportContext.getExtras(), 0));
                            }
                            contextId = database.insert("transport_contexts", null, values);
                        }
                        int maxBlobSize = store.config.getMaxBlobByteSizePerRow();
                        byte[] payload = eventInternal.getEncodedPayload().getBytes();
                        boolean inline;
                        // A payload whose length equals the row limit still counts as inline. Only
                        // a strictly larger payload is split into chunks.
                        if (payload.length <= maxBlobSize) {
                            inline = true;
                        } else {
                            inline = false;
                        }
                        ContentValues values = new ContentValues();
                        values.put("context_id", Long.valueOf(contextId));
                        values.put("transport_name", eventInternal.getTransportName());
                        values.put("timestamp_ms", Long.valueOf(eventInternal.getEventMillis()));
                        values.put("uptime_ms", Long.valueOf(eventInternal.getUptimeMillis()));
                        values.put("payload_encoding", eventInternal.getEncodedPayload().getEncoding().getName());
                        values.put("code", eventInternal.getCode());
                        // num_attempts starts at 0 for every new event.
                        values.put("num_attempts", zero);
                        values.put("inline", Boolean.valueOf(inline));
                        // A chunked event keeps an empty array in its own payload column. The
                        // reading branch rebuilds its bytes from event_payloads instead.
                        values.put("payload", inline ? payload : new byte[0]);
                        long eventId = database.insert("events", null, values);
                        if (!inline) {
                            // payloads above the row limit are stored in numbered chunks
                            double payloadLength = payload.length;
                            double chunkLength = maxBlobSize;
                            // The chunk count is rounded up. For a 2500-byte payload and a
                            // 1000-byte limit, 2.5 becomes 3 chunks.
                            int chunkCount = (int) Math.ceil(payloadLength / chunkLength);
                            for (; sequence <= chunkCount; sequence++) {
                                // Chunk n covers bytes (n-1)*limit up to min(n*limit, length).
                                // With the numbers above, the chunks are 0–1000, 1000–2000 and
                                // 2000–2500, stored with sequence_num 1, 2 and 3.
                                byte[] chunk = Arrays.copyOfRange(payload, (sequence - 1) * maxBlobSize,
                                        Math.min(sequence * maxBlobSize, payload.length));
                                ContentValues chunkValues = new ContentValues();
                                chunkValues.put("event_id", Long.valueOf(eventId));
                                chunkValues.put("sequence_num", Integer.valueOf(sequence));
                                chunkValues.put("bytes", chunk);
                                database.insert("event_payloads", null, chunkValues);
                            }
                        }
                        // Each metadata entry becomes one event_metadata row tied to the new event
                        // id. Keys and values are cast to String.
                        for (Map.Entry entry : Collections.unmodifiableMap(eventInternal.getMetadata()).entrySet()) {
                            ContentValues metadataValues = new ContentValues();
                            metadataValues.put("event_id", Long.valueOf(eventId));
                            metadataValues.put("name", (String) entry.getKey());
                            metadataValues.put("value", (String) entry.getValue());
                            database.insert("event_metadata", null, metadataValues);
                        }
                        // The returned value is the new events row id. It is assigned only after
                        // the chunk and metadata rows have been inserted.
                        result = eventId;
                    }
                    return result;
                }
            default:
                {
                    SQLiteEventStore store = (SQLiteEventStore) firstArg;
                    List events = (List) secondArg;
                    TransportContext transportContext = (TransportContext) thirdArg;
                    Cursor cursor = (Cursor) db;
                    // Kind 24. Each cursor row becomes one PersistedEvent appended to the caller's
                    // list, so the list is mutated and not replaced.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // Column 7 holds the inline flag. Columns 1 to 6 are, in order, transport
                        // name, event time, uptime, payload encoding name, inline payload and
                        // code, with the row id in column 0.
                        boolean inline = cursor.getInt(7) != 0;
                        // builder() starts the event with an empty metadata map.
                        EventInternal.Builder builder = EventInternal.builder();
                        builder.setTransportName(cursor.getString(1));
                        builder.setEventMillis(cursor.getLong(2));
                        builder.setUptimeMillis(cursor.getLong(3));
                        if (inline) {
                            // A null encoding name falls back to
                            // SQLiteEventStore.DEFAULT_ENCODING.
                            String encodingName = cursor.getString(4);
                            Encoding encoding = encodingName == null
                                    ? SQLiteEventStore.DEFAULT_ENCODING : Encoding.of(encodingName);
                            byte[] blob = cursor.getBlob(5);
                            builder.setEncodedPayload(new EncodedPayload(encoding, blob));
                        } else {
                            String encodingName = cursor.getString(4);
                            Encoding encoding = encodingName == null
                                    ? SQLiteEventStore.DEFAULT_ENCODING : Encoding.of(encodingName);
                            // Chunks are read ordered by sequence_num, so concatenating them in
                            // cursor order restores the original byte order.
                            Cursor chunks = store.getDatabase()
                                    .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                    new String[]{String.valueOf(id)}, null, null, "sequence_num");
                            byte[] bytes;
                            try {
                                ArrayList list = new ArrayList<>();
                                int totalLength = 0;
                                while (chunks.moveToNext()) {
                                    byte[] blob = chunks.getBlob(0);
                                    list.add(blob);
                                    totalLength += blob.length;
                                }
                                // The buffer is sized from the summed chunk lengths before
                                // copying. Each chunk is then placed at the running offset.
                                bytes = new byte[totalLength];
                                for (int i = 0; i < list.size(); i++) {
                                    byte[] chunk = (byte[]) list.get(i);
                                    System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                                    offset += chunk.length;
                                }
                            } finally {
                                // The chunk cursor is closed even when reading or copying throws.
                                chunks.close();
                            }
                            builder.setEncodedPayload(new EncodedPayload(encoding, bytes));
                        }
                        // When the code column is null, the builder's code is left unset.
                        if (!cursor.isNull(6)) {
                            builder.setCode(cursor.getInt(6));
                        }
                        EventInternal eventInternal = builder.build();
                        events.add(PersistedEvent.create(id, transportContext, eventInternal));
                        // offset lives outside the loop and is reset after every row. Without the
                        // reset, the next chunked event would be copied at a stale position and
                        // overrun its buffer.
                        offset = 0;
                    }
                    return null;
                }
        }
    }

    /**
     * Kind 22. The event is persisted before work is scheduled for its transport context, and 1 is
     * passed as the attempt number. The method always returns null.
     */
    @Override
    public Object execute() {
        EventScheduler scheduler = (EventScheduler) firstArg;
        TransportContext transportContext = (TransportContext) secondArg;
        EventInternal eventInternal = (EventInternal) thirdArg;
        scheduler.eventStore.persist(transportContext, eventInternal);
        scheduler.workScheduler.schedule(transportContext, 1);
        return null;
    }

    /**
     * The game's event row is inserted before the count keyed by id and name goes up, since the
     * increment only updates an existing row.
     */
    @Override
    public void apply2(AppDB db) {
        ItemCount entry = (ItemCount) firstArg;
        Integer id = (Integer) secondArg;
        String value = (String) thirdArg;
        db.getEventLogDao().insert(entry);
        db.getEventLogDao().increment(id, value);
    }

    /**
     * Part of the user-warning chain. Kind 14 receives the chosen number and opens the user picker
     * with a kind 15 callback. Every other kind, built as kind 15, receives the chosen name and
     * sends the warning.
     */
    @Override
    public void onResult(Object result) {
        switch (kind) {
            case 14:
                {
                    UserDetailFragment fragment = (UserDetailFragment) firstArg;
                    ToggleState warn = (ToggleState) secondArg;
                    String text = (String) thirdArg;
                    Integer number = (Integer) result;
                    // The new callback keeps the fragment and the ToggleState and swaps the text
                    // for the number. That Integer argument is what selects the kind 15
                    // constructor.
                    fragment.showUserPicker(warn, text, new DispatchCallback(fragment, warn, number));
                    return;
                }
            default:
                {
                    UserDetailFragment fragment = (UserDetailFragment) firstArg;
                    ToggleState warn = (ToggleState) secondArg;
                    Integer number = (Integer) thirdArg;
                    String itemName = (String) result;
                    // The reason id comes from the ToggleState's callback. The user index comes
                    // from the fragment's userId field.
                    int reasonId = warn.callback.id;
                    UserDetailViewModel viewModel = fragment.viewModel;
                    int index = fragment.userId;
                    UserViewModel callback = viewModel.holder.getValue();
                    // When the view model holder has no value yet, the warning is dropped without
                    // any message.
                    if (callback != null) {
                        // "warn_user" is passed together with the user index, reason id, chosen
                        // number and chosen name.
                        callback.search("warn_user", index, reasonId, number, itemName);
                    }
                    return;
                }
        }
    }

    /**
     * Kind 2. The dialog closes only when the activity is non-null and either no filter is set or
     * the filter accepts the position. A rejected position leaves the dialog open.
     */
    @Override
    public void onItemClick(View view, int position) {
        BaseGridDialog dialog = (BaseGridDialog) firstArg;
        Activity activity = (Activity) secondArg;
        BaseGridDialog.ItemFilter filter = (BaseGridDialog.ItemFilter) thirdArg;
        if (activity != null && (filter != null ? filter.accept(position) : true)) {
            dialog.dismiss();
        }
    }

    /**
     * ActionDialog's button calls this on its kind 4 listener.
     */
    public void confirm() {
        onConfirm();
    }

    /**
     * Kind 4 rechecks connectivity and leaves the dialog open while offline. The listener must be
     * a TaskDispatcher whose target is a ConnectedListener. Kind 21 ends the helper's pending
     * operation and then retries the purchase.
     */
    @Override
    public void onConfirm() {
        switch (kind) {
            case 4:
                {
                    Context context = (Context) thirdArg;
                    TaskDispatcher callback = (TaskDispatcher) firstArg;
                    ActionDialog dialog = (ActionDialog) secondArg;
                    if (AndroidUtils.isOnline(context)) {
                        ((BaseFragment.ConnectedListener) callback.target).onConnected();
                        dialog.dismiss();
                    }
                    return;
                }
            default:
                {
                    // Kind 21. The helper's flagEndAsync is called before launchPurchase, so the
                    // retry does not start while the helper's previous operation is still flagged.
                    BillingController manager = (BillingController) firstArg;
                    CoinItem item = (CoinItem) secondArg;
                    String value = (String) thirdArg;
                    manager.helper.flagEndAsync();
                    try {
                        manager.launchPurchase(item, value);
                    } catch (BillingHelper.BillingException ignored) {
                        // failures are ignored here
                    }
                    return;
                }
        }
    }

    /**
     * Kind 20. A result that is neither successful nor an error changes nothing. Kind 26 takes
     * the first page below.
     */
    @Override
    public void onResult(ApiResource result) {
        if (kind != 20) {
            onFirstPage(result);
            return;
        }
        PagedListSource source = (PagedListSource) firstArg;
        PageKeyedDataSource.LoadParams<Integer> params = (PageKeyedDataSource.LoadParams<Integer>) secondArg;
        PageKeyedDataSource.LoadInitialCallback callback = (PageKeyedDataSource.LoadInitialCallback) thirdArg;
        if (result.isSuccess()) {
            // On success the change is dispatched first. Items then reach the paging callback
            // through dispatchItems and onResult.
            source.dispatchChange(result, true);
            // The provider's load state is shown only when the result code is the default and this
            // is the last page.
            if (((PagedResponse) result.data).isResultCodeDefault() && ((PagedResponse) result.data).isLastPage()) {
                source.dispatchLoadState(source.loadStateProvider.getLoadState());
            }
            // Example: with params.key 3 and hasMore true, current is 3. With getTotalPages 10 and
            // not the last page, remaining is 10 - 3 = 7.
            boolean hasMore = ((PagedResponse) result.data).hasMore(params.key);
            Integer remaining = null;
            Integer current = hasMore ? Integer.valueOf(params.key) : null;
            if (!((PagedResponse) result.data).isLastPage() && ((PagedResponse) result.data).getTotalPages() != null) {
                int total = ((PagedResponse) result.data).getTotalPages();
                // A total of zero or less, or a null total, leaves remaining null.
                if (total > 0) {
                    remaining = total - params.key;
                }
            }
            source.dispatchItems((PagedResponse) result.data);
            callback.onResult(source.toItems((PagedResponse) result.data), remaining, current);
            // The error state is posted after the items have been delivered. A response can
            // therefore show both its items and an error.
            if (((PagedResponse) result.data).hasError()) {
                source.dispatchLoadState(LoadState.error());
            }
        } else if (result.isFailed()) {
            // A failed result posts an error state and never calls the paging callback.
            source.dispatchLoadState(LoadState.error());
        }
    }

    /**
     * Kind 26: the first page of a PagedListSource. A failed result invokes no callback. A full
     * page gives the offset after it as the next key, a short one ends loading.
     */
    private void onFirstPage(ApiResource resource) {
        PagedListSource source = (PagedListSource) firstArg;
        PageKeyedDataSource.LoadInitialParams params = (PageKeyedDataSource.LoadInitialParams) secondArg;
        PageKeyedDataSource.LoadInitialCallback callback = (PageKeyedDataSource.LoadInitialCallback) thirdArg;
        if (!resource.isSuccess()) {
            return;
        }
        PagedResponse response = (PagedResponse) resource.data;
        source.dispatchChange(resource, true);
        // When hasAtLeast(requestedLoadSize) holds, the next key is the number of items received.
        // For example, 20 items for a requested size of 20 gives key 20. Otherwise the key is null
        // and no further page is requested.
        Integer next = response.hasAtLeast(params.requestedLoadSize) ? Integer.valueOf(response.getItems().size()) : null;
        source.dispatchItems(response);
        callback.onResult(source.toItems(response), null, next);
        // Only an empty first page shows the source's state ("Nothing found"); rows keep the empty
        // state posted when the load began.
        if (source.loadStateProvider != null && response.isEmpty()) {
            source.dispatchLoadState(source.loadStateProvider.getLoadState());
        }
    }

    /**
     * Kind 18. The text is submitted as the verification code for the captured account's token,
     * through the view model's account request.
     */
    @Override
    public void onTextChanged(String text) {
        AccountViewModel viewModel = (AccountViewModel) firstArg;
        SelectionHolder verification = (SelectionHolder) secondArg;
        SocialAccount verificationEvent = (SocialAccount) thirdArg;
        String key = verificationEvent.token;
        // The pending selection is recorded before any request is made. It therefore stays set
        // even when service creation fails or the request is skipped.
        viewModel.pendingItem = verification;
        ApiLiveData request = viewModel.accountRequest;
        // A new call is issued unless the request both cancels on finish and is still loading. In
        // that case the text is not submitted.
        if (!request.cancelOnFinish || !request.loading.get()) {
            MainApi api;
            try {
                api = ApiServiceFactory.createService(MainApi.class, ApiUtils.getCredentials(request.requestParams));
            } catch (NativeNotInitException e) {
                // Either failure while creating the service is reported, and the method returns
                // without enqueueing a call.
                ir.tapsell.plus.AppHelpers.report(e);
                return;
            } catch (NullContextException e) {
                ir.tapsell.plus.AppHelpers.report(e);
                return;
            }
            // The new call replaces request.call before enqueueCall, so enqueueCall runs the call
            // built here.
            request.call = api.fetchLoginToken("sbmt_acc_verif", key, text);
            request.enqueueCall();
        }
    }

    /**
     * Kind 13, the start of the warning chain. It opens the options dialog with the chosen toggle.
     * The stored value becomes the text of the kind 14 callback, which the String argument
     * selects.
     */
    @Override
    public void onOptionSelected(ToggleState warn) {
        UserDetailFragment fragment = (UserDetailFragment) firstArg;
        String text = (String) secondArg;
        String value = (String) thirdArg;
        fragment.showOptionsDialog(warn, text, new DispatchCallback(fragment, warn, value));
    }

    /**
     * Kind 25. Yields false when the fetch failed or returned nothing, and when the fetched values
     * have the activated ones' fetch time. Otherwise the fetched result is passed on and continued
     * on remoteConfig.b.
     */
    @Override
    public Object then(Task firstFetch) {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = (com.google.firebase.remoteconfig.FirebaseRemoteConfig) firstArg;
        Task fetchedTask = (Task) secondArg;
        Task activatedTask = (Task) thirdArg;
        Task result;
        // The argument firstFetch is not read. Only the two captured tasks decide the result.
        if (fetchedTask.isSuccessful() && fetchedTask.getResult() != null) {
            com.google.firebase.remoteconfig.internal.ConfigContainer fetched =
                    (com.google.firebase.remoteconfig.internal.ConfigContainer) fetchedTask.getResult();
            // When the activated task failed or its result is null, no fetch times are compared
            // and the fetched values go on to be put.
            if (activatedTask.isSuccessful()) {
                com.google.firebase.remoteconfig.internal.ConfigContainer activated =
                        (com.google.firebase.remoteconfig.internal.ConfigContainer) activatedTask.getResult();
                // nothing new to activate
                if (activated != null && fetched.getFetchTime().equals(activated.getFetchTime())) {
                    return Tasks.forResult(Boolean.FALSE);
                }
            }
            result = remoteConfig.d.put(fetched).continueWith(remoteConfig.b, new RemoteConfigContinuation(remoteConfig, 1));
        } else {
            result = Tasks.forResult(Boolean.FALSE);
        }
        return result;
    }

    /**
     * Kind 0. The listener receives the loaded ad wrapped with its placement first.
     */
    @Override
    public void onResult2(Object ad) {
        NativeAdManager.AdLoadedListener listener = (NativeAdManager.AdLoadedListener) firstArg;
        AdItem placement = (AdItem) secondArg;
        Context context = (Context) thirdArg;
        listener.onAdLoaded(new NativeAdManager.CachedAd(placement, ad));
        // Another ad is requested for the same placement only while that placement is still found
        // in NativeAdManager.cachedAds.
        if (NativeAdManager.CachedAd.indexOfAd(NativeAdManager.cachedAds, placement) >= 0) {
            NativeAdManager.requestAd(context, placement, new ActivityCallback(placement, ad));
        }
    }

    /**
     * Builds the page request by delegating to the source's request factory with the captured page
     * and page size. The argument must be a MainApi.
     */
    @Override
    public Call toCall(Object mainApi) {
        PagedListSource source = (PagedListSource) firstArg;
        Integer page = (Integer) secondArg;
        Integer size = (Integer) thirdArg;
        MainApi api = (MainApi) mainApi;
        return source.requestFactory.createCall(api, page, size);
    }

    /**
     * Builds a rating call for the session's game, passing "ga_sc", the rating, the description
     * and null as the last argument.
     */
    @Override
    public Call createCall(MainApi client) {
        CommentSession submitter = (CommentSession) firstArg;
        Float rating = (Float) secondArg;
        String description = (String) thirdArg;
        return client.rateGame("ga_sc", submitter.game.getGameId(), rating, description, null);
    }

    /**
     * Kind 17. A message is shown only on success, with the social network's title as its single
     * template argument.
     */
    @Override
    public void onVerified(VerificationResponse result) {
        AccountViewModel viewModel = (AccountViewModel) firstArg;
        LinkedAccount uiEvent = (LinkedAccount) secondArg;
        SocialItem member = (SocialItem) thirdArg;
        if (result.isResultCodeDefault()) {
            // The ResourceMessage carries the resource id 2131821219, null, 0 and the template
            // arguments. When the result code is not the default, nothing is refreshed.
            Object[] templateArgs = {member.getTitle()};
            viewModel.refreshItem(uiEvent, new ResourceMessage(2131821219, null, 0, templateArgs));
        }
    }

    /**
     * Kind 5 starts the activity only on success with a non-null number. Kind 9 posts in every
     * case and passes the success flag along. Other kinds, built as kind 16, build the account list
     * from the stored social accounts on the database executor.
     */
    @Override
    public void onResult(boolean success, Object value) {
        switch (kind) {
            case 5:
                {
                    Intent intent = (Intent) firstArg;
                    Integer notificationId = (Integer) secondArg;
                    Activity activity = (Activity) thirdArg;
                    Integer number = (Integer) value;
                    if (success && number != null) {
                        // The number goes under "arg_key_2" and the captured notification id under
                        // "notif_id" before the activity starts.
                        intent.putExtra("arg_key_2", number);
                        intent.putExtra("notif_id", notificationId);
                        activity.startActivity(intent);
                    }
                    return;
                }
            case 9:
                {
                    SupportStateHolder handler = (SupportStateHolder) firstArg;
                    String text = (String) secondArg;
                    Integer id = (Integer) thirdArg;
                    Integer number = (Integer) value;
                    // The MainTask carries the text, the id, the success flag and a number that
                    // may be null. On failure the call is still started.
                    handler.requestSource.startCall(new MainTask(text, id, success, number));
                    return;
                }
            default:
                {
                    AccountViewModel viewModel = (AccountViewModel) firstArg;
                    User user = (User) secondArg;
                    UserPlan update = (UserPlan) thirdArg;
                    String text = (String) value;
                    // The adapter receives the text before the plan, which is a different order
                    // from this object's fields.
                    DispatchAdapter task = new DispatchAdapter(viewModel, user, text, update);
                    // The lambda runs the social account query on the DbRunner executor. The list
                    // it returns is handed to the adapter as the query result.
                    DbRunner.queryAsync(db -> db.getSocialAccountDao().getAll(), task);
                    return;
                }
        }
    }

    /**
     * Kind 12. The new comment keeps the old ids and takes the new text. Nothing is sent when get()
     * yields null.
     */
    @Override
    public void onConnected() {
        CommentListFragment fragment = (CommentListFragment) firstArg;
        CommentPayload image = (CommentPayload) secondArg;
        String imageUri = (String) thirdArg;
        CommentPayload info = new CommentPayload(image.actionId, image.commentId, imageUri);
        CommentListViewModel viewModel = fragment.viewModel;
        int index = fragment.listPosition;
        CommentViewModel callback = viewModel.pageRepository.getValue();
        // The request is built with the fragment's list position and 1, but it is sent only when
        // the page repository holds a value.
        CommentSendRequest update = new CommentSendRequest(index, info, 1);
        if (callback != null) {
            update.send(callback);
        }
    }

    /**
     * Kind 6. The adapter's items are diffed against the new list before the adapter is attached.
     * The RecyclerView's layout manager must be a GridLayoutManager, or the cast throws.
     */
    @Override
    public void bind(ViewDataBinding binding) {
        HomeSection controller = (HomeSection) firstArg;
        BaseListAdapter adapter = (BaseListAdapter) secondArg;
        List list = (List) thirdArg;
        BooleanListBinding listBinding = (BooleanListBinding) binding;
        // HomeActionDispatcher.loadRecent is passed through to the diff.
        ListDiffCallback.applyDiff(adapter, adapter.items, list, HomeActionDispatcher.loadRecent);
        listBinding.listView.setAdapter(adapter);
        ((GridLayoutManager) listBinding.listView.getLayoutManager()).setSpanSizeLookup(controller.createSpanSizeLookup());
    }

    /**
     * Kinds 8 and 10 check that the chosen entry has the expected id and that the fragment is
     * still added. Only then do they request the matching feature: 5 for adding a game shortcut, 4
     * for adding a user shortcut.
     */
    @Override
    public void onItemChosen(Object value) {
        switch (kind) {
            case 8:
                {
                    GamesFragment fragment = (GamesFragment) firstArg;
                    RandomTitleItem expected = (RandomTitleItem) secondArg;
                    Game game = (Game) thirdArg;
                    RandomTitleItem received = (RandomTitleItem) value;
                    if (received.id == expected.id && fragment.isAdded()) {
                        // isAdded is checked before getContext is read, so the context passed on
                        // belongs to an attached fragment.
                        PriteMexHelper.requestVipFeature(fragment.getContext(), new PriteMexFeature(5, "Add Game Shortcut"), null,
                                new ActionDispatcher2(fragment, game), null);
                    }
                    return;
                }
            default:
                {
                    TopUsersFragment fragment = (TopUsersFragment) firstArg;
                    RandomTitleItem expected = (RandomTitleItem) secondArg;
                    User user = (User) thirdArg;
                    RandomTitleItem received = (RandomTitleItem) value;
                    if (expected.id == received.id && fragment.isAdded()) {
                        // The ActivityCallback built here carries the fragment and the user for
                        // the step that follows the feature request.
                        PriteMexHelper.requestVipFeature(fragment.getContext(), new PriteMexFeature(4, "Add User Shortcut"), null,
                                new ActivityCallback(fragment, user), null);
                    }
                    return;
                }
        }
    }

    /**
     * Kind 4. The context is stored in thirdArg, the listener in firstArg and the dialog in
     * secondArg, which is the layout onConfirm expects.
     */
    public DispatchCallback(Context context, TaskDispatcher listener, ActionDialog dialog) {
        kind = 4;
        thirdArg = context;
        firstArg = listener;
        secondArg = dialog;
    }

    public DispatchCallback(Intent intent, Integer notificationId, Activity activity) {
        kind = 5;
        firstArg = intent;
        secondArg = notificationId;
        thirdArg = activity;
    }

    /**
     * Kind 24 takes the list that the reading branch of apply fills. Only its parameter order
     * distinguishes it from the kind 23 constructor below.
     */
    public DispatchCallback(SQLiteEventStore store, List events, TransportContext transportContext) {
        kind = 24;
        firstArg = store;
        secondArg = events;
        thirdArg = transportContext;
    }

    public DispatchCallback(SQLiteEventStore store, TransportContext transportContext, EventInternal eventInternal) {
        kind = 23;
        firstArg = store;
        secondArg = transportContext;
        thirdArg = eventInternal;
    }

    public DispatchCallback(NativeAdManager.AdLoadedListener listener, AdItem placement, Context context) {
        kind = 0;
        firstArg = listener;
        secondArg = placement;
        thirdArg = context;
    }

    public DispatchCallback(com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig, Task fetchedTask, Task activatedTask) {
        kind = 25;
        firstArg = remoteConfig;
        secondArg = fetchedTask;
        thirdArg = activatedTask;
    }

    public DispatchCallback(BillingController manager, CoinItem item, String value) {
        kind = 21;
        firstArg = manager;
        secondArg = item;
        thirdArg = value;
    }

    public DispatchCallback(SupportStateHolder handler, String text, Integer id) {
        kind = 9;
        firstArg = handler;
        secondArg = text;
        thirdArg = id;
    }

    public DispatchCallback(BaseGridDialog dialog, Activity activity, BaseGridDialog.ItemFilter filter) {
        kind = 2;
        firstArg = dialog;
        secondArg = activity;
        thirdArg = filter;
    }

    public DispatchCallback(GamesFragment fragment, RandomTitleItem expected, Game game) {
        kind = 8;
        firstArg = fragment;
        secondArg = expected;
        thirdArg = game;
    }

    public DispatchCallback(TopUsersFragment fragment, RandomTitleItem expected, User user) {
        kind = 10;
        firstArg = fragment;
        secondArg = expected;
        thirdArg = user;
    }

    public DispatchCallback(HomeSection controller, BaseListAdapter adapter, List list) {
        kind = 6;
        firstArg = controller;
        secondArg = adapter;
        thirdArg = list;
    }

    public DispatchCallback(CommentListFragment fragment, CommentPayload image, String imageUri) {
        kind = 12;
        firstArg = fragment;
        secondArg = image;
        thirdArg = imageUri;
    }

    public DispatchCallback(UserDetailFragment fragment, String text, String value) {
        kind = 13;
        firstArg = fragment;
        secondArg = text;
        thirdArg = value;
    }

    /**
     * Kind 15 and kind 14 differ only in whether the third argument is an Integer or a String. A
     * null literal there would be ambiguous between the two.
     */
    public DispatchCallback(UserDetailFragment fragment, ToggleState warn, Integer number) {
        kind = 15;
        firstArg = fragment;
        secondArg = warn;
        thirdArg = number;
    }

    public DispatchCallback(UserDetailFragment fragment, ToggleState warn, String text) {
        kind = 14;
        firstArg = fragment;
        secondArg = warn;
        thirdArg = text;
    }

    /**
     * Three AccountViewModel overloads are chosen by the static type of the second argument. User
     * gives kind 16, SelectionHolder gives kind 18 and LinkedAccount gives kind 17.
     */
    public DispatchCallback(AccountViewModel viewModel, User user, UserPlan update) {
        kind = 16;
        firstArg = viewModel;
        secondArg = user;
        thirdArg = update;
    }

    public DispatchCallback(AccountViewModel viewModel, SelectionHolder verification, SocialAccount verificationEvent) {
        kind = 18;
        firstArg = viewModel;
        secondArg = verification;
        thirdArg = verificationEvent;
    }

    public DispatchCallback(AccountViewModel viewModel, LinkedAccount uiEvent, SocialItem member) {
        kind = 17;
        firstArg = viewModel;
        secondArg = uiEvent;
        thirdArg = member;
    }

    /**
     * Kind 20 takes LoadParams and kind 26 takes LoadInitialParams. That parameter type decides
     * whether onResult handles a later page or hands off to onFirstPage.
     */
    public DispatchCallback(PagedListSource source, PageKeyedDataSource.LoadParams params, PageKeyedDataSource.LoadInitialCallback callback) {
        kind = 20;
        firstArg = source;
        secondArg = params;
        thirdArg = callback;
    }

    public DispatchCallback(PagedListSource source, PageKeyedDataSource.LoadInitialParams params, PageKeyedDataSource.LoadInitialCallback callback) {
        kind = 26;
        firstArg = source;
        secondArg = params;
        thirdArg = callback;
    }

    /**
     * Kind 22 serves execute: it persists the event and schedules work for it.
     */
    public DispatchCallback(EventScheduler scheduler, TransportContext transportContext, EventInternal eventInternal) {
        kind = 22;
        firstArg = scheduler;
        secondArg = transportContext;
        thirdArg = eventInternal;
    }

    /**
     * Kind 3 serves accept. Its items array is indexed by the position the grid dialog passes in.
     */
    public DispatchCallback(MenuItem2[] items, Activity activity, BaseGridDialog.ItemSelectListener listener) {
        kind = 3;
        firstArg = items;
        secondArg = activity;
        thirdArg = listener;
    }
}
