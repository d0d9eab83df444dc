package app.database;

import app.avatar.GifAvatarRepository;
import app.billing.model.DataResponse;
import app.billing.model.DataWrapper;
import app.donators.DonatorsLoader;
import app.gameinfo.GameInfoState;
import app.judgment.JudgmentState;
import app.main.MainViewModel;
import app.main.listeners.TrickEditState;
import app.userdetail.UserViewModel;
import app.vip2.VipRepository;

import com.zenlavio.console.activity.main.MainViewModel2;

import kotlin.jvm.functions.Function1;

import messages.Message;
import net.ellazo.ApiResource;

/**
 * The Transformations functions of several screens' view models, one constant a use: each reads the
 * live data its screen shows from the state object that the view model holds. INSTANCE serves three
 * view models and tells them apart by the state's type. MESSAGE maps a result instead: a finished
 * request's text as a one-shot message, nothing otherwise.
 */
public final class StatsMapper implements Function1 {
    public static final StatsMapper INSTANCE = new StatsMapper(0);
    public static final StatsMapper GAME_MAPPER = new StatsMapper(1);
    public static final StatsMapper LOADING_STATE = new StatsMapper(2);
    public static final StatsMapper PAGES = new StatsMapper(3);
    public static final StatsMapper MAPPER = new StatsMapper(4);
    public static final StatsMapper toVerification = new StatsMapper(5);
    public static final StatsMapper MESSAGE = new StatsMapper(6);
    public static final StatsMapper TO_MESSAGE = new StatsMapper(7);

    public final int kind;

    public StatsMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object source) {
        switch (kind) {
            case 0:
                if (source instanceof JudgmentState) {
                    return ((JudgmentState) source).resultEvents;
                }
                if (source instanceof VipRepository) {
                    return ((VipRepository) source).plans;
                }
                // the sticker picker's dialog, set active 200 ms after refresh(true) asks for the stickers
                return ((MainViewModel) source).noticeDialog;
            case 1:
                return ((GameInfoState) source).gameLiveData;
            case 2:
                return ((GifAvatarRepository) source).loadingState;
            case 3:
                return ((DonatorsLoader) source).requests.pagedList;
            case 4:
                return ((UserViewModel) source).userData;
            case 5:
                return ((TrickEditState) source).uploadResult;
            case 6: {
                ApiResource<DataResponse<DataWrapper>> resource = (ApiResource<DataResponse<DataWrapper>>) source;
                if (resource == null || !resource.isSuccess() || resource.data == null || resource.data.getData() == null) {
                    return null;
                }
                return new Message<>(resource.data.getData().getData());
            }
            default:
                return ((MainViewModel2) source).supportMessage;
        }
    }
}
