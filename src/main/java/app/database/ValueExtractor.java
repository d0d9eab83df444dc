/*
 * Maps one input value to another by an integer type chosen at construction, so that apply behaves
 * as one of twelve fixed functions. Most types cast arg to one view model or state class and
 * return one of its fields. Type 0 runs an update statement, and type 2 turns a user ApiResource
 * into ThemeColors. The shared constants cover types 0 to 11, and the three Function1 aliases call
 * apply on three of them. Each case casts arg to a single class, so an argument of another class
 * throws ClassCastException.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;
import com.zenlavio.console.activity.main.MainViewModel2;
import com.zenlavio.console.object.ThemeColors;
import com.zenlavio.console.object.User;

import app.comment.CommentViewModel;
import app.comments.CommentSession;
import app.dispatch.UserStats;
import app.faq.FaqLoader;
import app.favorites.FavoritesViewModel;
import app.main.MainViewModel;
import app.main.listeners.TrickEditState;
import app.support.SupportStateHolder;
import app.trick.TrickViewState;
import info.NotificationsSource;
import net.ellazo.ApiResource;

public final class ValueExtractor implements androidx.arch.core.util.Function {
    /**
     * The number passed here selects the case in apply. For example, FIELD_D (2) maps a user
     * resource and FIELD_C (3) reads the comment session's dispatcher state.
     */
    public static final ValueExtractor FIELD_A = new ValueExtractor(0);
    public static final ValueExtractor ACCOUNT_ROLE = new ValueExtractor(1);
    public static final ValueExtractor FIELD_D = new ValueExtractor(2);
    public static final ValueExtractor FIELD_C = new ValueExtractor(3);
    public static final ValueExtractor FIELD_K = new ValueExtractor(4);
    public static final ValueExtractor FIELD_L = new ValueExtractor(5);
    public static final ValueExtractor FIELD_M = new ValueExtractor(6);
    public static final ValueExtractor FIELD_N = new ValueExtractor(7);
    public static final ValueExtractor FIELD_O = new ValueExtractor(8);
    public static final ValueExtractor FIELD_P = new ValueExtractor(9);
    public static final ValueExtractor FIELD_Q = new ValueExtractor(10);
    public static final ValueExtractor FIELD_R = new ValueExtractor(11);
    /** The mappings the view models switch on by name, as the Function1 Transformations takes. */
    public static final kotlin.jvm.functions.Function1 TRICK = FIELD_P::apply;
    public static final kotlin.jvm.functions.Function1 LOAD_STATE = FIELD_Q::apply;
    /**
     * TO_STATUS goes through ACCOUNT_ROLE, so it returns MainViewModel2.gameInfo.
     */
    public static final kotlin.jvm.functions.Function1 TO_STATUS = ACCOUNT_ROLE::apply;

    /**
     * Any value outside 0 to 11 falls to the default case and reads MainViewModel.buyDialog.
     */
    public final int type;

    public ValueExtractor(int type) {
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object apply(Object arg) {
        switch (type) {
            case 0:
                // Returns the affected row count boxed as an Integer.
                return ((SupportSQLiteStatement) arg).executeUpdateDelete();
            case 1:
                return ((MainViewModel2) arg).gameInfo;
            // There are three outcomes. A qualifying user gives THEME_COLOR with an array of the
            // two ad intervals. Any other success, or a failure, gives COLOR with no array. A
            // resource that is neither success nor failed gives null.
            case 2: {
                ApiResource<User> resource = (ApiResource<User>) arg;
                ThemeColors themeColors = null;

                if (resource.isSuccess()) {
                    // On success data is dereferenced at once, so it must not be null.
                    User user = (User) resource.data;
                    // Both checks must hold. A successful user with 0 diamonds gets the COLOR
                    // result and no stats are logged.
                    if (user.isResultCodeDefault() && user.getDiamonds() > 0) {
                        // Stats are logged on every apply call that reaches this branch, so
                        // repeating a call with the same resource logs again.
                        UserStats.logUserStats(
                                user.getDiamonds(),
                                user.getScore(),
                                user.getRank(),
                                user.getVipPlanId()
                        );

                        themeColors = new ThemeColors(
                                2131820596,
                                2130968792,
                                ThemeColors.ColorMode.THEME_COLOR,
                                new int[]{
                                        user.getAdInterval(),
                                        user.getAdInterval2()
                                }
                        );
                    } else {
                        themeColors = new ThemeColors(
                                2131820590,
                                0,
                                ThemeColors.ColorMode.COLOR,
                                null
                        );
                    }
                } else if (resource.isFailed()) {
                    themeColors = new ThemeColors(
                            2131820590,
                            0,
                            ThemeColors.ColorMode.COLOR,
                            null
                    );
                }

                return themeColors;
            }
            case 3:
                return ((CommentSession) arg)
                        .dispatcher.state;
            case 4:
                return ((FaqLoader) arg).items;
            case 5:
                return ((FavoritesViewModel) arg)
                        .searchLoader
                        .pagedList;
            case 6:
                return ((TrickEditState) arg)
                        .isPublic;
            case 7:
                return ((NotificationsSource) arg)
                        .updates
                        .pagedList;
            case 8:
                return ((SupportStateHolder) arg)
                        .tokenStatus;
            case 9:
                return ((TrickViewState) arg).trickSource;
            case 10:
                return ((CommentViewModel) arg).pageLoadState;
            case 11:
            // Type 11 and every out-of-range type share this branch.
            default:
                return ((MainViewModel) arg)
                        .buyDialog;
        }
    }
}
