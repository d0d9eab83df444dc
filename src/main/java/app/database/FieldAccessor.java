/*
 * Packs eleven small mappings into one Function, chosen by the type number given at construction.
 * Each static instance fixes one branch, and apply switches on it. Most branches cast the argument
 * and return one field of a view model or holder, which suits mapping one observable into another.
 * Case 0 runs an insert, case 3 builds each item in a list, case 5 posts a message as a side
 * effect, and case 7 tests a string. Three Function1 fields expose chosen instances to code that
 * takes Kotlin functions.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;
import android.text.TextUtils;

import app.billing.model.BaseResponse;
import app.billing.model.ResourceMessage;
import app.comment.CommentViewModel;
import app.comments.CommentSession;
import app.dispatch2.TokenLoginHolder;
import app.favorites.FavoritesViewModel;
import app.filter.GamesViewModel;
import app.main.MainViewModel;
import app.notification.NotificationItemBuilder;

import com.zenlavio.console.activity.main.MainViewModel2;

import liveevent.EventBus;

import net.ellazo.ApiResource;

import java.util.List;
import java.util.stream.Collectors;

public final class FieldAccessor implements androidx.arch.core.util.Function {
    public static final FieldAccessor ROW_ID_FIELD = new FieldAccessor(0);
    public static final FieldAccessor FIELD_B = new FieldAccessor(1);
    public static final FieldAccessor FIELD_G = new FieldAccessor(2);
    public static final FieldAccessor LIST_MAPPER = new FieldAccessor(3);
    public static final FieldAccessor FIELD_F = new FieldAccessor(4);
    public static final FieldAccessor CHECK_PENDING = new FieldAccessor(5);
    public static final FieldAccessor FIELD_A_A = new FieldAccessor(6);
    public static final FieldAccessor TRIM_EMPTY = new FieldAccessor(7);
    public static final FieldAccessor FIELD_H = new FieldAccessor(8);
    public static final FieldAccessor FIELD_E = new FieldAccessor(9);
    public static final FieldAccessor FIELD_P = new FieldAccessor(10);
    /** The mappings the view models switch on by name, as the Function1 Transformations takes. */
    public static final kotlin.jvm.functions.Function1 COUNT = FIELD_H::apply;
    /**
     * Each reference is bound to its instance at class initialization: COUNT runs case 8,
     * SEND_STATE case 9 and TO_INT_EVENT case 2.
     */
    public static final kotlin.jvm.functions.Function1 SEND_STATE = FIELD_E::apply;
    public static final kotlin.jvm.functions.Function1 TO_INT_EVENT = FIELD_G::apply;

    /**
     * Fixed per instance. Any value outside 0 to 9 falls through to the default branch and is
     * treated as case 10.
     */
    public final int type;

    public FieldAccessor(int type) {
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object apply(Object arg) {
        // The argument must have the type its branch casts to, or apply throws ClassCastException.
        switch (type) {
            
            case 0:
                SupportSQLiteStatement statement = (SupportSQLiteStatement) arg;
                // Runs the statement and returns the inserted row id boxed as a Long.
                return statement.executeInsert();
            
            case 1:
                TokenLoginHolder holder = (TokenLoginHolder) arg;
                return holder.loggedInState;
            
            case 2:
                MainViewModel2 mainViewModel = (MainViewModel2) arg;
                return mainViewModel.notificationId;
            
            case 3:
                List<NotificationItemBuilder> list = (List<NotificationItemBuilder>) arg;
                // Builds a new list in the same order, one built item per builder. An empty input
                // gives an empty list.
                return (List) list.stream()
                        .map(NotificationItemBuilder::build)
                        .collect(Collectors.toList());
            
            case 4:
                CommentSession commentSession = (CommentSession) arg;
                return commentSession.loadingResult;
            
            case 5:
                ApiResource<BaseResponse> resource = (ApiResource<BaseResponse>) arg;
                // Posts only when the resource succeeded and its result code is the default. Every
                // path returns null, so used as a mapping this branch always yields null.
                if (resource.isSuccess()) {
                    BaseResponse response = (BaseResponse) resource.data;
                    if (response.isResultCodeDefault()) {
                        EventBus.post(0, ResourceMessage.ofResource(2131820803));
                    }
                }
                return null;
            
            case 6:
                FavoritesViewModel favoritesViewModel = (FavoritesViewModel) arg;
                return favoritesViewModel.favoritesLoader.pagedList;
            
            case 7:
                String s = (String) arg;
                // Null and "" give false, while " " gives true, because isEmpty does not trim
                // whitespace.
                return !TextUtils.isEmpty(s);
            
            case 8:
                GamesViewModel gamesViewModel = (GamesViewModel) arg;
                return gamesViewModel.totalCount;
            
            case 9:
                CommentViewModel commentViewModel = (CommentViewModel) arg;
                return commentViewModel.repositoryState;
            
            case 10:
            default:
                MainViewModel mainViewModel2 = (MainViewModel) arg;
                return mainViewModel2.adPool;
        }
    }
}
