/*
 * Routes many callback interfaces through one class: each constructor stores a target object and a
 * matching type code, and each callback method switches on that code, casts the target to the
 * class it expects and acts on it. The actions include building paged and single API calls,
 * reacting to LiveData results, updating fragments and repositories, sending one batched log
 * request over HTTP, grouping database rows into a map and broadcasting download progress. A
 * branch works only for instances built by the constructor whose target class it casts to; a
 * `default` branch handles whichever type reaches it. Apart from the two final fields, the class
 * keeps no state between calls.
 */
package app.ringtones;

import app.database.CallbackRunnable;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.events.EventContract;
import app.events.EventSchemaManager;
import app.events.EventStore;
import app.flush.EventFlusher;
import app.host.FragmentHost;
import app.settings.SettingsFragment;
import app.judgment.FensaNexFragment;
import app.billing.model.CoinItem;
import app.billing.model.DataResponse;
import app.billing.model.MoreInfo;
import app.billing.model.ResourceMessage;
import app.billing.model.SelectionHolder;
import app.data.DbRunner;
import app.dialog.BaseDialog;
import app.core.error.NullContextException;
import app.main.FragmentRef;
import app.main.TrickFragment;
import app.model2.TrickData;
import app.paging.PagedListSource;
import androidx.paging.PagedList;
import app.state.MenuItemSpec;
import session.StateStore;
import app.task.Task;
import app.sylevan.GameTricksFragment;
import app.sylevan.SyleVanParams;
import app.sylevan.TrickLoader;
import app.sylevan.TrickNameRefresher;
import app.trick.TrickViewState;
import app.trick.stats.TrickStatsRepository;
import app.fensanex.FensaNexHelpFragment;
import app.fensanex.FensaNexHelpRepository;
import app.userdetail.UserViewModel;
import app.users.TopUsersState;
import app.vip2.VipRepository;
import app.viewpager.ViewPagerHelper;
import pritemex.PriteMexHelper;
import app.wallpaper.WallpaperViewState;
import app.state2.FlaggedLiveData;
import listitems.SocialAccount;
import app.util.LoadStates;
import fragments.BaseFragment;
import api.MainApi;
import comments.CommentListFragment;
import com.google.android.datatransport.Encoding;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.DataEncoder;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import liveevent.EventBus;
import com.google.android.datatransport.runtime.logging.Logging;
import net.ellazo.ApiLiveData;
import net.ellazo.ApiResource;
import net.ellazo.RetryingRequest;
import net.ellazo.RingtoneDownloader;
import retrofit2.Call;
import text.TextEllipsizer;
import com.google.android.datatransport.runtime.TransportContext;
import transport.cct.CctTransportBackend;
import vip.VipInfo;
import gamelist.adapter.RangeListener;
import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.ActivityCallback;
import com.zenlavio.console.db.AppDB;
import com.zenlavio.console.object.Game;
import com.zenlavio.console.object.Ringtone;
import com.zenlavio.console.object.RingtoneProcess;
import com.zenlavio.console.object.Trick;
import com.zenlavio.console.object.User;
import com.zenlavio.console.object.fensaNex.FensaNexHelpPack;
import com.zenlavio.console.service.RingtoneDownloadService;
import com.zenlavio.console.helper.AndroidUtils;
import ir.tapsell.plus.AppHelpers;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class TaskDispatcher implements PagedListSource.ListCallback, RangeListener, Observer, PagedListSource.RequestFactory, PagedListSource.StatusListener, ApiLiveData.ServiceCallFactory, DbRunner.DbQuery, PagedListSource.ChangeListener, AndroidUtils.PermissionCallback, RetryingRequest.CallFactory, RingtoneDownloader.DownloadTarget, BaseDialog.CloseListener, Task.Executable, EventContract.Listener, EventStore.Function {
    /**
     * Branch selector, fixed by the constructor. Each callback method compares it against its own
     * case labels and sends anything unmatched to its `default` branch.
     */
    public final int type;

    /**
     * Object the selected branch casts and acts on. Its class must match the cast in that branch,
     * or the cast throws ClassCastException.
     */
    public final Object target;

    /**
     * Type 13 opens the SyleVan listener when the TrickLoader has finished. Every other type takes
     * the default branch, which expects a SelectionHolder target (given only by the type 15
     * constructor) and a FlaggedLiveData argument.
     */
    public void onResult(Object obj) {
        switch (this.type) {
            case 13: {
                SyleVanParams syleVanParams = (SyleVanParams) this.target;
                TrickLoader trickLoader = (TrickLoader) obj;
                try {
                    // The listener opens only once the load state counts as done. A
                    // NullContextException goes to AppHelpers.report instead of propagating.
                    if (LoadStates.isDone(trickLoader.loadState)) {
                        SyleVanParams.SyleVanListener syleVanListener = syleVanParams.listener;
                        if (syleVanListener != null) {
                            syleVanListener.onOpen();
                        }
                    }
                } catch (NullContextException e) {
                    AppHelpers.report(e);
                }
                return;
            }
            default: {
                SelectionHolder selectionHolder = (SelectionHolder) this.target;
                FlaggedLiveData flaggedLiveData = (FlaggedLiveData) obj;
                // The selection is stored in the holder first, and only then is the
                // FlaggedLiveData marked active.
                flaggedLiveData.holder.value = selectionHolder;
                flaggedLiveData.setActive();
                return;
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        // Catching Throwable lets checked exceptions such as IOException leave this method through
        // sneakyThrow unchanged, even though apply declares none.
        try {
            switch (this.type) {
                case 24: {
                    CctTransportBackend backend = (CctTransportBackend) this.target;
                    CctTransportBackend.Request request = (CctTransportBackend.Request) obj;
                    Logging.d("CctTransportBackend", "Making request to: %s", request.url);
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is a fixed 30000 ms, while the read timeout comes from
                    // the backend instance.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed here. A 301, 302 or 307 goes back to the caller
                    // with its Location URL, so the caller chooses whether to resend.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The API key header is sent only when the request carries a key; with a null
                    // key the request goes out without it.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // The body is gzip-compressed JSON, which matches the Content-Encoding header
                    // set above. getOutputStream opens the connection, so connection failures
                    // surface inside this block.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream stream = new GZIPOutputStream(outputStream)) {
                        DataEncoder encoder = backend.encoder;
                        BatchedLogRequest payload = request.payload;
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                        ((DataEncoder) encoder).encode(payload, writer);
                    } catch (ConnectException | UnknownHostException e) {
                        Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new CctTransportBackend.Response(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new CctTransportBackend.Response(400, null, 0L);
                    }
                    // An IOException raised by getResponseCode is outside the inner catches, so
                    // the outer catch rethrows it to the caller.
                    int responseCode = connection.getResponseCode();
                    Logging.i("CctTransportBackend", "Status Code: " + responseCode);
                    Logging.i("CctTransportBackend",
                            "Content-Type: " + connection.getHeaderField("Content-Type"));
                    Logging.i("CctTransportBackend",
                            "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                    // Example: a 404 skips the redirect test and returns (404, null, 0). A 307
                    // falls through to the Location branch. A 200 is the only code whose body is
                    // read.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new CctTransportBackend.Response(responseCode, null, 0L);
                        }
                        try (InputStream inputStream = connection.getInputStream();
                             InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                     ? new GZIPInputStream(inputStream)
                                     : inputStream) {
                            // The server's next-request wait time from the JSON reply travels back
                            // in the Response, so the caller can delay its next upload.
                            long waitMillis = LogResponse.fromJson(new BufferedReader(new InputStreamReader(stream))).getNextRequestWaitMillis();
                            return new CctTransportBackend.Response(responseCode, null, waitMillis);
                        }
                    }
                    String location = connection.getHeaderField("Location");
                    // The redirect target is taken from the Location header and returned for the
                    // caller to use.
                    return new CctTransportBackend.Response(responseCode, new URL(location), 0L);
                }
                default: {
                    // Type 29 groups cursor rows by the long in column 0. Example: rows (5,a,x),
                    // (5,b,y) and (7,c,z) leave the map holding 5 with a two-element set and 7
                    // with a one-element set.
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) obj;
                    Encoding eventColumns = EventStore.ENCODING;
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // The long id is boxed to a Long for this lookup, so the map must be keyed
                        // by Long values for the existing sets to be found.
                        Set set = (Set) map.get(id);
                        if (set == null) {
                            // The first row for an id creates its set, and later rows with the
                            // same id add to that set.
                            set = new HashSet<>();
                            map.put(id, set);
                        }
                        // Columns 1 and 2 become the row's two strings; the third constructor
                        // argument is always null here.
                        set.add(new EventContract.EventRow(cursor.getString(1), cursor.getString(2), null));
                    }
                    // The result lives in the target map, not in the return value.
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws; the `throw` keyword only satisfies the compiler's need
            // for the method to end in a return or throw.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object execute() {
        switch (this.type) {
            case 25:
                return ((EventStore) this.target).getCount();
            default: {
                EventFlusher eventFlusher = (EventFlusher) this.target;
                // Each context loaded from the flusher's store is handed to its scheduler with the
                // value 1, one schedule call per context, and the method then returns null.
                for (TransportContext eventContext : eventFlusher.store.loadContexts()) {
                    eventFlusher.scheduler.schedule(eventContext, 1);
                }
                return null;
            }
        }
    }

    @Override
    public Object query(AppDB appDB) {
        TrickData trickData = (TrickData) this.target;
        int i = FensaNexFragment.DEFAULT_INDEX;
        return appDB.getDataInfoNotifDao().getNameById(trickData.getConId());
    }

    @Override
    public void close() {
        TrickFragment trickFragment = ((FragmentRef) (PriteMexHelper.PriteMexMarker) this.target).fragment;
        int i = TrickFragment.START_ID;
        trickFragment.setTimerRunning(true);
    }

    @Override
    public void onChange(boolean z, Object obj) {
        TrickStatsRepository trickStatsRepository = (TrickStatsRepository) this.target;
        MoreInfo moreInfo = (MoreInfo) obj;
        if (z) {
            trickStatsRepository.statsData.setValue(moreInfo);
        }
    }

    @Override
    public void onItems(List list) {
        switch (this.type) {
            case 0: {
                RingtoneLoader ringtoneLoader = (RingtoneLoader) this.target;
                // A fresh thread is started for every call, so the runnable's work never runs on
                // the caller's thread.
                new Thread(new CallbackRunnable(ringtoneLoader, list)).start();
                return;
            }
            default: {
                Bundle bundle = (Bundle) this.target;
                int i2 = GameTricksFragment.MODE;
                // The Game must be stored under "arg_key"; if it is absent, game.getName() throws
                // NullPointerException before any trick is changed.
                Game game = (Game) bundle.getParcelable("arg_key");
                String name = game.getName();
                // The list is cast to List<Trick> without a check, and each Trick in it is
                // modified in place, so the caller's own list holds the stamped objects.
                for (Trick trick : (List<Trick>) list) {
                    trick.setContentId(game.getConsoleId());
                    trick.setGameId(game.getGameId());
                    trick.setGameName(game.getDescription());
                    trick.setContentName(game.getConsoleName(), true);
                    trick.setThumbnailUrl(name);
                }
                return;
            }
        }
    }

    @Override
    public Call toCall(Object obj) {
        CoinItem coinItem = (CoinItem) this.target;
        // The boolean `selected` is sent as 1 for true and 0 for false.
        return ((MainApi) obj).purchaseSku("purcc", 1, coinItem.title, "googleplay", coinItem.selected ? 1 : 0, coinItem.subtitle);
    }

    @Override
    public Call createCall(MainApi mainApi) {
        switch (this.type) {
            case 9:
                return mainApi.setDailyAction("sn_tr_jdg_hlp_pck", ((FensaNexHelpPack) this.target).getDays());
            default:
                return mainApi.login("req_acc_verif", ((SocialAccount) this.target).token);
        }
    }

    @Override
    public Call createCall(MainApi mainApi, Integer page, Integer limit) {
        switch (this.type) {
            case 4: {
                TopUsersState topUsersState = (TopUsersState) this.target;
                return mainApi.listUsersByGame(StateStore.getUserId(), "tpu", topUsersState.filterId, topUsersState.cursor, page, 60);
            }
            default: {
                WallpaperViewState wallpaperViewState = (WallpaperViewState) this.target;
                return mainApi.listWallpapers(StateStore.getUserId(), "wpp", wallpaperViewState.selectedId, page, 50, wallpaperViewState.pendingId, null, null);
            }
        }
    }

    @Override
    public void onRangeChanged(int i, int i2) {
        ViewPagerHelper viewPagerHelper = (ViewPagerHelper) this.target;
        int pageSize = CommentListFragment.DEFAULT_VALUE;
        viewPagerHelper.update();
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.type) {
            case 2: {
                FragmentHost fragmentHost = (FragmentHost) this.target;
                PagedList fragmentState = (PagedList) obj;
                // Type 2: the paged list is stored in the host's state store as is.
                fragmentHost.stateStore.setState(fragmentState);
                return;
            }
            case 5: {
                TrickViewState trickViewState = (TrickViewState) this.target;
                ApiResource apiResource = (ApiResource) obj;
                // A null resource and any state other than success or failure change nothing. A
                // trusted trick feeds trickSource; otherwise result code 11 (no such trick) gets a
                // menu item.
                if (apiResource != null) {
                    if (apiResource.isSuccess()) {
                        Trick trick = (Trick) apiResource.data;
                        trick.refreshVipStatus();
                        if (trick.isTrusted()) {
                            trickViewState.trickSource.postValue(trick);
                        } else if (trick.isResultCode11()) {
                            trickViewState.selectedAction.setValue(new MenuItemSpec(8, 2131821257, 2131231130));
                        }
                    } else if (apiResource.isFailed()) {
                        trickViewState.selectedAction.setValue(MenuItemSpec.forPending());
                    }
                }
                return;
            }
            case 7: {
                FensaNexHelpFragment fensaNexHelpFragment = (FensaNexHelpFragment) this.target;
                FensaNexHelpPack fensaNexHelpPack = (FensaNexHelpPack) obj;
                int i2 = FensaNexHelpFragment.POSITION;
                // Type 7: a null pack leaves all three lists as they were. Otherwise the rules,
                // guides and benefits lists are filled in that order.
                if (fensaNexHelpPack != null) {
                    fensaNexHelpFragment.setUpList(fensaNexHelpFragment.binding.rulesList, fensaNexHelpPack.getRules());
                    fensaNexHelpFragment.setUpList(fensaNexHelpFragment.binding.guidesList, fensaNexHelpPack.getGuides());
                    fensaNexHelpFragment.setUpList(fensaNexHelpFragment.binding.benefitsList, fensaNexHelpPack.getBenefits());
                }
                return;
            }
            case 8: {
                FensaNexHelpRepository fensaNexHelpRepository = (FensaNexHelpRepository) this.target;
                ApiResource apiResource2 = (ApiResource) obj;
                // Type 8: the mediator is updated only for a successful resource whose data is
                // non-null, so a failed load keeps the last pack.
                if (apiResource2.isSuccess()) {
                    Object data = apiResource2.data;
                    if (data != null) {
                        fensaNexHelpRepository.mediator.setValue((FensaNexHelpPack) data);
                    }
                }
                return;
            }
            case 14: {
                UserViewModel userViewModel = (UserViewModel) this.target;
                ApiResource apiResource3 = (ApiResource) obj;
                // Type 14: a null resource and any resource that is not a success are ignored.
                if (apiResource3 != null && apiResource3.isSuccess()) {
                    User user = (User) apiResource3.data;
                    if (user.getSocialLinks() != null) {
                        // For the viewer's own profile, the user goes through an asynchronous
                        // DbRunner query, and ActivityCallback receives the result together with
                        // the view model. For any other profile, the user is published directly.
                        if (user.isOwnProfile()) {
                            DbRunner.queryAsync(new TrickNameRefresher(user, 1), new ActivityCallback(userViewModel, user));
                        } else {
                            // The share link is added before userData is set, so observers receive
                            // the user with the link already present.
                            userViewModel.addShareLink(user);
                            userViewModel.userData.setValue(user);
                        }
                    } else if (user.isFlaggedUser()) {
                        EventBus.postCondition(new MenuItemSpec(9, 2131821311, 2131231130), userViewModel.loadingState);
                    }
                }
                return;
            }
            default: {
                // Default branch: expects a VipRepository target (type 17) and a successful
                // DataResponse. A failed resource changes nothing.
                VipRepository vipRepository = (VipRepository) this.target;
                ApiResource apiResource4 = (ApiResource) obj;
                if (apiResource4.isSuccess()) {
                    if (((DataResponse) apiResource4.data).isResultCodeDefault()) {
                        VipInfo vipInfo = (VipInfo) ((DataResponse) apiResource4.data).getData();
                        // Plans are published only when VipInfo is non-null and has plans: the
                        // first plan goes to `plans`, and `loading` is set to TRUE after the
                        // "please choose plan" message is posted.
                        if (vipInfo != null && vipInfo.hasPlans()) {
                            EventBus.post(0, ResourceMessage.ofResource(R.string.please_choose_plan));
                            vipRepository.plans.setValue(vipInfo.firstPlan());
                            vipRepository.loading.setValue(Boolean.TRUE);
                        }
                    } else if (((DataResponse) apiResource4.data).isResultCode45()) {
                        EventBus.post(0, ResourceMessage.ofResourceNoArgs(R.string.this_is_not_available_in_your_current_region));
                    }
                }
                return;
            }
        }
    }

    /**
     * Type 21: a download's progress, told to the ringtone list as download_ringtone_event.
     */
    @Override
    public void onDownloading(Ringtone ringtone, RingtoneProcess process) {
        RingtoneDownloadService service = (RingtoneDownloadService) this.target;
        // The broadcast is local to the app process, and the service itself serves as the Context
        // for LocalBroadcastManager.
        LocalBroadcastManager.getInstance(service).sendBroadcast(new Intent("download_ringtone_event")
                .putExtra("ringtone", ringtone).putExtra("ringtone_proc", process));
    }

    /**
     * Each constructor pairs one target class with one type code, and that pairing decides which
     * branch every callback method takes for the instance.
     */
    public TaskDispatcher(FragmentHost fragmentHost) {
        this.type = 2;
        this.target = fragmentHost;
    }

    public TaskDispatcher(EventFlusher eventFlusher) {
        this.type = 26;
        this.target = eventFlusher;
    }

    public TaskDispatcher(SQLiteDatabase sqLiteDatabase) {
        this.type = 28;
        this.target = sqLiteDatabase;
    }

    public TaskDispatcher(Bundle bundle) {
        this.type = 12;
        this.target = bundle;
    }

    /**
     * Type 6: this target is the MutableLiveData that onStatus posts menu item specs to.
     */
    public TaskDispatcher(MutableLiveData liveData) {
        this.type = 6;
        this.target = liveData;
    }

    public TaskDispatcher(EventStore eventStore) {
        this.type = 25;
        this.target = eventStore;
    }

    public TaskDispatcher(EventSchemaManager eventSchemaManager) {
        this.type = 27;
        this.target = eventSchemaManager;
    }

    public TaskDispatcher(FensaNexHelpPack fensaNexHelpPack) {
        this.type = 9;
        this.target = fensaNexHelpPack;
    }

    public TaskDispatcher(RingtoneDownloadService ringtoneDownloadService) {
        this.type = 21;
        this.target = ringtoneDownloadService;
    }

    public TaskDispatcher(SettingsFragment settingsFragment) {
        this.type = 3;
        this.target = settingsFragment;
    }

    public TaskDispatcher(SelectionHolder selectionHolder) {
        this.type = 15;
        this.target = selectionHolder;
    }

    public TaskDispatcher(CoinItem coinItem) {
        this.type = 20;
        this.target = coinItem;
    }

    public TaskDispatcher(ViewPagerHelper viewPagerHelper) {
        this.type = 1;
        this.target = viewPagerHelper;
    }

    public TaskDispatcher(TopUsersState topUsersState) {
        this.type = 4;
        this.target = topUsersState;
    }

    /**
     * Type 29: apply groups cursor rows into this map, which should be keyed by Long so that
     * repeated ids find their set.
     */
    public TaskDispatcher(Map map) {
        this.type = 29;
        this.target = map;
    }

    public TaskDispatcher(TrickViewState trickViewState) {
        this.type = 5;
        this.target = trickViewState;
    }

    public TaskDispatcher(TextEllipsizer.Listener listener) {
        this.type = 22;
        this.target = listener;
    }

    public TaskDispatcher(FensaNexHelpFragment fensaNexHelpFragment) {
        this.type = 7;
        this.target = fensaNexHelpFragment;
    }

    public TaskDispatcher(FensaNexHelpRepository fensaNexHelpRepository) {
        this.type = 8;
        this.target = fensaNexHelpRepository;
    }

    public TaskDispatcher(PriteMexHelper.PriteMexMarker priteMexMarker) {
        this.type = 23;
        this.target = priteMexMarker;
    }

    public TaskDispatcher(SocialAccount socialAccount) {
        this.type = 16;
        this.target = socialAccount;
    }

    public TaskDispatcher(TrickStatsRepository trickStatsRepository) {
        this.type = 11;
        this.target = trickStatsRepository;
    }

    public TaskDispatcher(TrickData trickData) {
        this.type = 10;
        this.target = trickData;
    }

    public TaskDispatcher(SyleVanParams syleVanParams) {
        this.type = 13;
        this.target = syleVanParams;
    }

    public TaskDispatcher(UserViewModel userViewModel) {
        this.type = 14;
        this.target = userViewModel;
    }

    /**
     * Type 24: apply uses this backend's encoder and read timeout for the HTTP upload.
     */
    public TaskDispatcher(CctTransportBackend cctTransportBackend) {
        this.type = 24;
        this.target = cctTransportBackend;
    }

    public TaskDispatcher(VipRepository vipRepository) {
        this.type = 17;
        this.target = vipRepository;
    }

    public TaskDispatcher(RingtoneLoader ringtoneLoader) {
        this.type = 0;
        this.target = ringtoneLoader;
    }

    public TaskDispatcher(WallpaperViewState wallpaperViewState) {
        this.type = 18;
        this.target = wallpaperViewState;
    }

    public TaskDispatcher(BaseFragment.ConnectedListener connectedListener) {
        this.type = 19;
        this.target = connectedListener;
    }

    /**
     * Needs the MutableLiveData target of type 6 and forwards the spec to it through l.
     */
    @Override
    public void onStatus(MenuItemSpec menuItemSpec) {
        ((MutableLiveData) this.target).postValue(menuItemSpec);
    }

    // Rethrows checked exceptions from apply without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable is thrown
        // unchanged, with no wrapper exception.
        throw (T) thrown;
    }
}
