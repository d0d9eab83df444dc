/*
 * Holds state for a screen that loads a trick's content: a set of ApiLiveData request sources,
 * each mapped through a MainTransformer of a given type into the LiveData that observers read,
 * plus MutableLiveData holders of FlaggedLiveData that open dialogs when activated. loadTrick
 * records the trick and tag and then starts contentSource; the content transformer reads those
 * fields back when the response arrives and, on usable content, starts SeenCountTask. The
 * constructor builds each source before mapping it and ends with refresh(false), which loads the
 * sticker pager and posts a TaskRunnable. Dialog holders are activated or filled in place by this
 * model and by the transformers.
 */
package app.main;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.activity.main.ActionDispatcher2;
import com.zenlavio.console.helper.ObjectUtils;
import com.zenlavio.console.object.DonateDetails;
import com.zenlavio.console.object.Trick;
import com.zenlavio.console.object.TrickMainContent;

import app.dispatch2.ActionDispatcher;
import api.MainApi;
import liveevent.EventBus;
import app.dispatch.TaskDispatcher;
import app.core.error.NullContextException;
import app.state2.FlaggedLiveData;
import check.ContextChecker;
import ir.tapsell.plus.AppHelpers;
import app.billing.model.AnimationSet;
import app.billing.model.BaseResponse;
import app.billing.model.ExperienceResponse;
import app.billing.model.ObservableValue;
import app.billing.model.ResourceMessage;
import app.billing.model.StickerItem;
import net.ellazo.ApiLiveData;
import net.ellazo.PositionedValue;
import app.paging.ItemPager;
import prefs.PreferenceHelper;
import retrofit2.Call;
import app.state.MenuItemSpec;
import app.state.UserRequirement;
import app.prefs.PrefWriter;
import tasks.TaskRunnable;

public class MainViewModel {
    public final ApiLiveData<BaseResponse> userSource;
    /**
     * Loaded by refresh, with an LkRequestProvider bound to this model as its item provider.
     */
    public final ItemPager<StickerItem, Void> requestHolder = new ItemPager<>();
    /**
     * busy lets loadTrick start even while content is shown and the source is unfinished, and is
     * cleared once a request starts; refreshing keeps the showLoading value of the last refresh.
     */
    public boolean busy = false, refreshing;
    /**
     * Activated by handleError and by the content transformer on result code 3.
     */
    public final MutableLiveData<FlaggedLiveData<Void>> rewardDialog = new MutableLiveData<>(new FlaggedLiveData<>(null));
    /** The registered-account dialog, checked before a deep link action is posted. */
    public final MutableLiveData<FlaggedLiveData<Void>> context = rewardDialog;
    /** The comment source (toggleSource), where a typed comment or a sticker is posted (DeepLinkTask's default). */
    public final ApiLiveData<ExperienceResponse> handler;
    public boolean actionPosted;
    /**
     * Written by the content transformer and loadTrick: emptied when a request starts or its
     * response arrives, and given a MenuItemSpec when a purchase is required.
     */
    public final MutableLiveData<MenuItemSpec> loadingEvent = new MutableLiveData<>();
    public final MutableLiveData<FlaggedLiveData<Trick>> trickDialog = new MutableLiveData<>(new FlaggedLiveData<>(null));
    public final MutableLiveData<FlaggedLiveData<Void>> buyDialog = new MutableLiveData<>(new FlaggedLiveData<>(null));
    public final MutableLiveData<FlaggedLiveData<Void>> errorDialog = new MutableLiveData<>(new FlaggedLiveData<>(null));
    public final MutableLiveData<FlaggedLiveData<String>> stringDialog = new MutableLiveData<>(new FlaggedLiveData<>(null));
    public final MutableLiveData<FlaggedLiveData<Void>> noticeDialog = new MutableLiveData<>(new FlaggedLiveData<>(null));
    public final MutableLiveData<FlaggedLiveData<DonateDetails>> donateDialog = new MutableLiveData<>(new FlaggedLiveData<>(null));
    public final MutableLiveData<FlaggedLiveData<String>> messageDialog = new MutableLiveData<>(new FlaggedLiveData<>(null));
    public final MutableLiveData<ObservableValue<AnimationSet>> animState = new MutableLiveData<>();
    public final LiveData<TrickMainContent> content;
    public final ApiLiveData<TrickMainContent> contentSource;
    /**
     * Both are mapped by one shared type-1 transformer, so ad and refresh requests follow the same
     * start, failure and progress rules.
     */
    public final LiveData<PositionedValue<Boolean>> loadingState, refreshState;
    public final ApiLiveData<ExperienceResponse> adSource, refreshSource;
    public final LiveData<PositionedValue<Boolean>> toggleState;
    public final ApiLiveData<ExperienceResponse> toggleSource;
    public final LiveData<PositionedValue<Void>> buyState;
    public final ApiLiveData<BaseResponse> buySource;
    public final LiveData<Void> fetchState;
    /**
     * Set by loadTrick before the request starts; fetchUserRequest and the content transformer
     * dereference it, so both need a trick loaded first.
     */
    public Trick currentTrick;
    /**
     * currentTag decides whether spend analytics are logged; sessionName fills the userSource
     * success message.
     */
    public String currentTag, sessionName = "";
    public boolean loaded;

    public static class SeenCountTask extends AsyncTask<TrickMainContent, Void, Void> {
        public final boolean verified;

        public SeenCountTask(boolean verified) {
            this.verified = verified;
        }

        @Override
        public Void doInBackground(TrickMainContent... params) {
            // Only the first argument is used, so execute must be given at least one content or
            // this throws ArrayIndexOutOfBoundsException.
            TrickMainContent content = params[0];
            content.logDislikeCount();
            // Unverified users get their stored count raised by one, for example 4 becomes 5;
            // verified users leave the count untouched.
            if (!verified) {
                int seen = PreferenceHelper.getInt(MainApplication.getAppContext(),
                        "anonymous_seen", 0);
                PrefWriter.putInt(MainApplication.getAppContext(), "anonymous_seen", seen + 1);
            }
            return null;
        }
    }

    public MainViewModel() {
        userSource = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, true,
                ResourceMessage.defaultMessage(), 12, true);
        // The holder starts with its flag false; the content transformer switches it on when
        // loaded content is liked.
        animState.setValue(new ObservableValue<>(new AnimationSet(300, 300, 0, AnimationSet.BOUNCE_INTERPOLATOR,
                AnimationSet.AnimationStep.createAlpha(0, 1, 0),
                AnimationSet.AnimationStep.createScaleX(0.7f, 1, 0.7f),
                AnimationSet.AnimationStep.createScaleY(0.7f, 1, 0.7f)), false));
        contentSource = new ApiLiveData<>(UserRequirement.USERTOKEN_OR_TEMPCODE, true,
                ResourceMessage.defaultMessage(), 12, true);
        // Like any Transformations.map result, content only recomputes while it has an active
        // observer, so the transformer's side effects depend on the screen observing it.
        content = Transformations.map(contentSource, (kotlin.jvm.functions.Function1) new MainTransformer(this, 0)::apply);
        adSource = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, false, (ResourceMessage) null, 12, true);
        refreshSource = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, false, (ResourceMessage) null, 12, true);
        MainTransformer transformer = new MainTransformer(this, 1);
        loadingState = Transformations.map(adSource, (kotlin.jvm.functions.Function1) transformer::apply);
        refreshState = Transformations.map(refreshSource, (kotlin.jvm.functions.Function1) transformer::apply);
        toggleSource = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, true, ResourceMessage.defaultMessage(), 12, true);
        toggleState = Transformations.map(toggleSource, (kotlin.jvm.functions.Function1) new MainTransformer(this, 2)::apply);
        // The same object as toggleSource, not a second request source.
        handler = toggleSource;
        buySource = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, true,
                ResourceMessage.defaultMessage(), 12, true);
        buyState = Transformations.map(buySource, (kotlin.jvm.functions.Function1) new MainTransformer(this, 3)::apply);
        // Replaces the holder made in the field initializer with a new empty one.
        stringDialog.setValue(new FlaggedLiveData<>(null));
        fetchState = Transformations.map(userSource, (kotlin.jvm.functions.Function1) new MainTransformer(this, 4)::apply);
        // Runs last, after every source and mapping exists, so the posted TaskRunnable sees a
        // fully built model.
        refresh(false);
    }

    public final void showBuyDialog() {
        // Guards against an unset holder instead of throwing.
        if (buyDialog.getValue() == null) return;
        buyDialog.getValue().setActive();
    }

    public final Call<ExperienceResponse> fetchUserRequest(MainApi api,
                                                          String from, String action) {
        // Sends a fixed "uf" tag and the current trick's id, with null for the last two arguments.
        return api.updateTrick("uf", currentTrick.getTrickId(),
            from, action, null, null);
    }

    public final void handleError(BaseResponse response) {
        // A null response is ignored.
        if (response == null) return;

        // Code 19 posts a message, code 3 opens the reward dialog, and any other code does nothing
        // here.
        if (response.isResultCode19())
            EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131820653));
        else if (response.isResultCode3()) {
            if (rewardDialog.getValue() == null) return;
            rewardDialog.getValue().setActive();
        }
    }

    public final void loadTrick(Trick content, String type) {
        // Returns early only when nothing forces a reload: not busy, the source unfinished, and
        // content already present; with busy true the load always proceeds.
        if (!busy && !contentSource.isFinished(contentSource) && this.content.getValue() != null) return;
        // Trick and tag are stored before the request starts so the content transformer can read
        // them when the response arrives.
        currentTrick = content;
        this.loadingEvent.setValue(MenuItemSpec.empty());

        currentTag = type;
        // busy is cleared only when the dispatcher was actually started.
        if (contentSource.startIfIdle(new ActionDispatcher2(this, type))) {
            busy = false;
        }
    }

    /**
     * With showLoading false the refresh always runs; with true it runs only if ContextChecker.isAvailable
     * passes. After 200 ms a TaskRunnable for this model is posted.
     */
    public void refresh(boolean showLoading) {
        try {
            if (!showLoading || ContextChecker.isAvailable(this.rewardDialog)) {
                // True only for a refresh(true) after a refresh(false) or none: refreshing false
                // and showLoading true give true, and refreshing then stays true until a
                // refresh(false) resets it.
                boolean loading = !refreshing &&
                        ObjectUtils.firstNonNull(showLoading, Boolean.FALSE);
                refreshing = showLoading;
                requestHolder.load(loading, 30, UserRequirement.ONLY_USERTOKEN,
                        null, new LkRequestProvider(this, 0), ActionDispatcher.NOOP_12,
                        TaskDispatcher.DISPATCHER_7, null);
                // The no-argument Handler binds to the calling thread's Looper, so refresh must
                // run on a thread that has one, such as the main thread.
                new Handler().postDelayed(new TaskRunnable(this),
                        200);
            }
        } catch (NullContextException ex) {
            // A NullContextException from the check or the load is reported, and the rest of the
            // refresh, including the delayed post, is skipped.
            AppHelpers.report(ex);
        }
    }

    /** Set active to ask for the dislike's confirmation (TrickViewModel.clickEvent). */
    public final MutableLiveData<FlaggedLiveData<Void>> adPool = new MutableLiveData<>(new FlaggedLiveData<>(null));

    /**
     * MainCallbackDispatcher's default kind reads a stored session through these (an SDK's config,
     * its session, and a value of the session's data); nothing in the app hands it this model, so
     * they stay unset.
     */
    public Object config;
    public net.Session session;

    public String readString(json.JsonData data, String key, String fallback) {
        // Delegates to optString on the data's values, passing the caller's fallback.
        return data.values.optString(key, fallback);
    }
}
