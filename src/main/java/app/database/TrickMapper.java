package app.database;

import com.zenlavio.console.adUtils.NativeAdManager;
import com.zenlavio.console.object.Game;
import com.zenlavio.console.object.Trick;

import app.adapters.TextItemAdapter;
import app.billing.model.BaseResponse;
import app.billing.model.DataResponse;
import app.faq2.FaqRepository;
import app.faq3.FaqResponse;
import app.gameinfo.GameInfoState;
import app.main.listeners.TrickEditState;
import app.notify.CallbackAdapter;
import app.settings.ThemeSaver;
import app.trick.TrickViewState;
import app.vip.VipPlanResponse;
import app.vip2.VipRepository;

import function.Transformer;

import info.NotificationsSource;

import kotlin.jvm.functions.Function1;

import net.ellazo.ApiResource;

import java.util.function.Function;

/**
 * Maps one value for the object it was built with; the constructor chosen sets kind. Kind 0
 * hands a loaded native ad to the listener that asked for it and returns nothing. The other kinds
 * are the Transformations functions of the state they were given, each reading a request's
 * result (or, for kind 8, the text item adapter's cursor key).
 */
public final class TrickMapper implements Function<Object, Object>, Function1, Transformer {

    public final int kind;

    public final Object target;

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 1: {
                // A loaded game is shown, and its market items are looked up once.
                ApiResource resource = (ApiResource) value;
                if (resource == null || !resource.isSuccess()) {
                    return null;
                }
                Game game = (Game) resource.data;
                new GameInfoState.MarketItemsTask(((GameInfoState) target).marketItems).execute(game);
                return game;
            }
            case 2: {
                // The FAQ tags.
                FaqResponse faqs = (FaqResponse) acceptedData(value);
                return faqs == null ? null : faqs.getTags();
            }
            case 3: {
                // The server took the theme: it is saved here too.
                ApiResource resource = (ApiResource) value;
                if (resource != null && resource.isSuccess() && ((BaseResponse) resource.data).isResultCodeDefault()) {
                    ((ThemeSaver) target).save();
                }
                return null;
            }
            case 4: {
                // The features of the first VIP plan.
                VipPlanResponse plans = (VipPlanResponse) acceptedData(value);
                return plans == null ? null : plans.getMatchingFeatures();
            }
            case 5: {
                // The edit state gets the trick being edited and asks for the form's games
                // (CallbackAdapter's nwtrr, no trick id for a new one); its token data is the summary.
                TrickEditState state = (TrickEditState) value;
                state.trick = (Trick) target;
                state.tokenState.startIfIdle(new CallbackAdapter(state.trick == null ? null : state.trick.getTrickId(), 6));
                return state.tokenData;
            }
            case 6: {
                // A bookmark add or delete that the server took toggles the shown trick.
                ApiResource resource = (ApiResource) value;
                TrickViewState state = (TrickViewState) target;
                if (resource != null && resource.isSuccess() && ((BaseResponse) resource.data).isResultCodeDefault()) {
                    Trick trick = state.trickSource.getValue();
                    if (trick != null) {
                        trick.toggleBookmarked();
                        state.trickSource.setValue(trick);
                    }
                }
                return null;
            }
            case 7: {
                // All notifications seen on the server: the local rows are marked too.
                ApiResource resource = (ApiResource) value;
                if (resource != null && resource.isSuccess() && ((BaseResponse) resource.data).isResultCodeDefault()) {
                    ((NotificationsSource) target).mapper.apply(null);
                }
                return null;
            }
            case 8:
                // The cursor of the text being edited, where a new item splits it.
                ((TextItemAdapter) target).pendingKey = (TextItemAdapter.TextItemKey) value;
                return null;
            default:
                ((NativeAdManager.AdResultListener) target).onResult2(value);
                return null;
        }
    }

    /** The data of a successful answer with the default code, else null. */
    private static Object acceptedData(Object value) {
        ApiResource resource = (ApiResource) value;
        if (resource == null || !resource.isSuccess() || !((DataResponse) resource.data).isResultCodeDefault()) {
            return null;
        }
        return ((DataResponse) resource.data).getData();
    }

    @Override
    public Object invoke(Object value) {
        return apply(value);
    }

    public TrickMapper(NativeAdManager.AdResultListener listener) {
        this.kind = 0;
        this.target = listener;
    }

    public TrickMapper(GameInfoState state) {
        this.kind = 1;
        this.target = state;
    }

    public TrickMapper(FaqRepository repository) {
        this.kind = 2;
        this.target = repository;
    }

    public TrickMapper(ThemeSaver saver) {
        this.kind = 3;
        this.target = saver;
    }

    public TrickMapper(VipRepository repository) {
        this.kind = 4;
        this.target = repository;
    }

    public TrickMapper(Trick trick) {
        this.kind = 5;
        this.target = trick;
    }

    public TrickMapper(TrickViewState state) {
        this.kind = 6;
        this.target = state;
    }

    public TrickMapper(NotificationsSource source) {
        this.kind = 7;
        this.target = source;
    }

    public TrickMapper(TextItemAdapter adapter) {
        this.kind = 8;
        this.target = adapter;
    }
}
