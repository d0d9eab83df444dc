/*
 * Maps one value to another according to a fixed kind, for use as an androidx Function. Some kinds
 * only read a member off a state object and hand it back. Others inspect an ApiResource, post a
 * user message through EventBus as a side effect, and return a Boolean, a list or null. The only
 * state is the final kind, so one shared instance can serve any number of callers. The Function1
 * constants expose the same apply to Kotlin callers.
 */
package app.dispatch;

import androidx.arch.core.util.Function;

import com.zenlavio.console.MainApplication;
import app.notify.NotificationHelper;

import app.billing.model.BaseResponse;
import app.billing.model.PagedResponse;
import app.billing.model.ResourceMessage;
import app.donators.DonatorsLoader;
import app.gameinfo.GameInfoState;
import app.judgment.JudgmentState;
import app.avatar.GifAvatarRepository;
import app.main.MainViewModel;
import app.main.listeners.TrickEditState;
import app.requestmoney.RequestMoneyViewState;
import app.vip2.VipRepository;
import app.users.TopUsersState;
import liveevent.EventBus;
import net.ellazo.ApiResource;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Each instance applies one fixed mapping chosen by kind. The shared MAPPER_n constants cover
 * kinds 0 to 14, and any kind not matched by a case falls to the VipRepository branch.
 */
public final class ResultMapper implements Function {
    public static final ResultMapper MAPPER_0 = new ResultMapper(0);
    /**
     * DEFAULT is the very same instance as MAPPER_0, the list key extractor, not a separate
     * mapping.
     */
    public static final ResultMapper DEFAULT = MAPPER_0;
    public static final ResultMapper MAPPER_1 = new ResultMapper(1);
    public static final ResultMapper MAPPER_2 = new ResultMapper(2);
    public static final ResultMapper MAPPER_3 = new ResultMapper(3);
    public static final ResultMapper MAPPER_4 = new ResultMapper(4);
    public static final ResultMapper MAPPER_5 = new ResultMapper(5);
    public static final ResultMapper MAPPER_6 = new ResultMapper(6);
    public static final ResultMapper MAPPER_7 = new ResultMapper(7);
    public static final ResultMapper MAPPER_8 = new ResultMapper(8);
    public static final ResultMapper MAPPER_9 = new ResultMapper(9);
    public static final ResultMapper MAPPER_10 = new ResultMapper(10);
    public static final ResultMapper MAPPER_11 = new ResultMapper(11);
    public static final ResultMapper MAPPER_12 = new ResultMapper(12);
    public static final ResultMapper MAPPER_13 = new ResultMapper(13);
    public static final ResultMapper MAPPER_14 = new ResultMapper(14);
    /** The mappings the view models switch on by name, as the Function1 Transformations takes. */
    public static final kotlin.jvm.functions.Function1 TOTALS = MAPPER_1::apply;
    /**
     * Like TOTALS, each of these is a reference to the matching shared instance's apply and
     * behaves exactly as that instance does.
     */
    public static final kotlin.jvm.functions.Function1 MARKET_ITEMS = MAPPER_3::apply;
    public static final kotlin.jvm.functions.Function1 TOP_USERS = MAPPER_9::apply;
    public static final kotlin.jvm.functions.Function1 TICK_EVENTS = MAPPER_12::apply;
    public final int kind;

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        // Only case 5 reads this local, as its failure result, so a failed page load maps to null
        // rather than to an empty list.
        List list = null;
        switch (kind) {
            case 0:
                // Builds a new list with each element passed through KEY_EXTRACTOR, keeping the
                // input order. The input list itself is not changed.
                return (List) ((List) obj).stream().map(ValueExtractor.KEY_EXTRACTOR).collect(Collectors.toList());
            case 1:
                return ((DonatorsLoader) obj).donatorsLiveData;
            case 2:
                {
                    ApiResource resource = (ApiResource) obj;
                    Boolean result;
                    // TRUE only for a successful response with the default result code; any
                    // failure or other code yields FALSE and posts nothing. On success, a message
                    // is also posted when notifications are disabled for the app, before TRUE is
                    // returned.
                    if (resource.isSuccess() && ((BaseResponse) resource.data).isResultCodeDefault()) {
                        if (!NotificationHelper.isEnabled(MainApplication.getAppContext())) {
                            EventBus.post(0, ResourceMessage.ofResource(2131820806));
                        }
                        result = Boolean.TRUE;
                    } else {
                        result = Boolean.FALSE;
                    }
                    return result;
                }
            case 3:
                return ((GameInfoState) obj).marketItems;
            case 4:
                return ((GifAvatarRepository) obj).avatarCache.pagedList;
            case 5:
                {
                    ApiResource resource = (ApiResource) obj;
                    return resource.isSuccess() ? ((PagedResponse) resource.data).getItems() : list;
                }
            case 6:
                return ((TrickEditState) obj).syleVan;
            case 7:
                return ((RequestMoneyViewState) obj).tokenState;
            case 8:
                return ((RequestMoneyViewState) obj).user;
            case 9:
                return ((TopUsersState) obj).users.pagedList;
            case 10:
                {
                    ApiResource resource = (ApiResource) obj;
                    // This kind always returns null and exists for its side effect of posting at
                    // most one message. A failed request posts nothing.
                    if (resource.isSuccess()) {
                        BaseResponse response = (BaseResponse) resource.data;
                        int messageId;
                        // Picks the message matching the response state, if any
                        if (response.isResultCodeDefault()) {
                            messageId = 2131821301;
                        } else if (response.isResultCode11()) {
                            // 11: the server refused the request (not allowed, or unknown id)
                            messageId = 2131821299;
                        } else if (response.isInvalid()) {
                            messageId = 2131821000;
                        } else if (response.isExpired()) {
                            messageId = 2131821300;
                        } else {
                            messageId = 0;
                        }
                        // Zero marks a successful response that passes none of the four checks,
                        // which posts nothing. The checks run in order, so only the first match is
                        // shown.
                        if (messageId != 0) {
                            EventBus.post(0, ResourceMessage.ofResource(messageId));
                        }
                    }
                    return null;
                }
            case 11:
                return ((MainViewModel) obj).animState;
            case 12:
                return ((JudgmentState) obj).tickEvents;
            case 13:
                {
                    ApiResource resource = (ApiResource) obj;
                    // Also returns null in every case. A message is posted only for a success with
                    // the default result code.
                    if (resource.isSuccess() && ((BaseResponse) resource.data).isResultCodeDefault()) {
                        EventBus.post(0, ResourceMessage.ofResource(2131820763));
                    }
                    return null;
                }
            // Kinds not listed above, including 14, must be given a VipRepository.
            default:
                return ((VipRepository) obj).planItems;
        }
    }

    /**
     * Any int is accepted; a kind without its own case is handled by the default branch.
     */
    public ResultMapper(int kind) {
        this.kind = kind;
    }
}
