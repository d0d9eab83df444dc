/*
 * Maps an input object to one of its fields or to a derived value, with the operation fixed by
 * opType when the object is built. apply casts its argument to the type that operation expects, so
 * handing an extractor the wrong kind of object throws ClassCastException. One stateless instance
 * exists per opType from 0 to 13, and some are exposed again under alias names.
 */
package com.zenlavio.console.activity.main;

import com.zenlavio.console.helper.ObjectUtils;

import app.comment.CommentViewModel;
import app.comments.CommentSession;
import app.time.SyncDate;
import app.faq.FaqLoader;
import app.favorites.FavoritesViewModel;
import app.game.GameInfoRepository;
import reporting.ErrorReporter;
import app.main.MainViewModel;
import androidx.arch.core.util.Function;
import net.ellazo.ApiResource;
import info.NotificationsSource;
import support.ResourceMapper;
import app.trick.TrickViewState;
import app.main.listeners.TrickEditState;
import app.fensanex.FensaNexHelpRepository;

public final class FieldExtractor implements Function {

    /**
     * Set once in the constructor and final, so an instance always runs the same branch of apply.
     */
    public final int opType;

    public FieldExtractor(int opType) {
        this.opType = opType;
    }

    @Override
    public final Object apply(Object target) {
        switch (opType) {
            case 1:
                String value = (String) target;
                // A null string becomes "0" before parsing, so a missing stamp is compared as
                // zero. Any other non-numeric text makes Integer.parseInt throw
                // NumberFormatException. Example: now 1000 and stamp 700 give an absolute
                // difference of 300, which is below 420, so the result is true. Stamp 500 gives
                // 500, so the result is false.
                value = ObjectUtils.firstNonNull(value, "0");
                int timeStamp = Integer.parseInt(value);
                int currentTime = SyncDate.now();
                return Math.abs(currentTime - timeStamp) < 420;
            case 0:
                MainViewModel2 viewModel2 = (MainViewModel2) target;
                return viewModel2.gameInfoResult;
            case 2:
                return ((CommentSession) target).stateFeed;
            case 3:
                return ((FaqLoader) target).status;
            case 4:
                return ((FavoritesViewModel) target).pagingLiveData;
            case 7:
                TrickEditState trickEditState = (TrickEditState) target;
                return trickEditState.messages;
            case 9:
                // The resource is reported and the mapped value for this operation is always null.
                ErrorReporter.reportFailure((ApiResource) target);
                return null;
            case 8:
                return ((NotificationsSource) target).liveData;
            case 10:
                return ((TrickViewState) target).selectedAction;
            case 12:
                return ((MainViewModel) target).loadingEvent;
            case 11:
                return ((CommentViewModel) target).pager.items;
            // opType 13 (instance13) and any value without its own case end here. Its place among
            // the cases does not matter: Java still matches cases 6 and 5 below it first.
            default:
                return ((FensaNexHelpRepository) target).mediator;
            case 6:
                ApiResource resource = (ApiResource) target;
                return ResourceMapper.map(resource);
            case 5:
                return ((GameInfoRepository) target).trickPager.pagedList;
        }
    }

    public static final FieldExtractor instance0 = new FieldExtractor(0);
    public static final FieldExtractor instance1 = new FieldExtractor(1);
    public static final FieldExtractor instance13 = new FieldExtractor(13);
    public static final FieldExtractor instance8 = new FieldExtractor(8);
    public static final FieldExtractor instance2 = new FieldExtractor(2);
    public static final FieldExtractor instance11 = new FieldExtractor(11);
    public static final FieldExtractor instance6 = new FieldExtractor(6);
    public static final FieldExtractor instance12 = new FieldExtractor(12);
    public static final FieldExtractor instance5 = new FieldExtractor(5);
    public static final FieldExtractor instance7 = new FieldExtractor(7);
    public static final FieldExtractor instance10 = new FieldExtractor(10);
    public static final FieldExtractor instance4 = new FieldExtractor(4);
    public static final FieldExtractor instance3 = new FieldExtractor(3);
    public static final FieldExtractor instance9 = new FieldExtractor(9);
    // The names the view models use.
    public static final FieldExtractor TO_VOID_EVENT = instance0;
    /**
     * The aliases are the very same objects as the numbered fields, so TO_VOID_EVENT == instance0
     * holds.
     */
    public static final FieldExtractor USER_TO_RESULT = instance6;
    public static final FieldExtractor INSTANCE = instance9;
    public static final FieldExtractor SELECTED_ACTION = instance10;

}
