/*
 * One Function type whose kind selects one of fourteen mappings. Most mappings cast the Object
 * they are given to a view model, repository or state holder and return one of its fields or
 * LiveData. The GETTER_n constants share an instance for each of kinds 0 to 13. REPORT_STATE and
 * DIALOG_STATE expose kinds 8 and 12 as Kotlin Function1 values. Only kinds 6 and 7 do more than a
 * cast and a read: kind 6 filters a payment result, and kind 7 refreshes a paged list before
 * returning it.
 */
package app.dispatch;

import android.text.TextUtils;
import android.view.View;

import account.AccountViewModel;

import com.zenlavio.console.activity.main.CallbackRouter;
import com.zenlavio.console.activity.main.MainTaskFactory;

import app.faq2.FaqRepository;

import app.game.GameInfoRepository;

import app.main.MainViewModel;

import fensanex.FensaNexState;

import androidx.arch.core.util.Function;

import app.billing.model.PaymentInfo;

import net.ellazo.ApiResource;

import app.notification.NotificationEntityBuilder;

import app.ranking.TopGamesCatState;

import app.state.UserRequirement;

import app.rewards.RewardRepository;

import app.trick.TrickViewState;

import app.comment.CommentViewModel;

import app.main.listeners.TrickEditState;

import app.wallpaper.WallpaperViewState;

public final class FieldExtractor implements Function {
    public static final FieldExtractor GETTER_0 = new FieldExtractor(0);
    public static final FieldExtractor GETTER_1 = new FieldExtractor(1);
    public static final FieldExtractor GETTER_2 = new FieldExtractor(2);
    public static final FieldExtractor GETTER_3 = new FieldExtractor(3);
    public static final FieldExtractor GETTER_4 = new FieldExtractor(4);
    public static final FieldExtractor GETTER_5 = new FieldExtractor(5);
    public static final FieldExtractor GETTER_6 = new FieldExtractor(6);
    public static final FieldExtractor GETTER_7 = new FieldExtractor(7);
    public static final FieldExtractor GETTER_8 = new FieldExtractor(8);
    public static final FieldExtractor GETTER_9 = new FieldExtractor(9);
    public static final FieldExtractor GETTER_10 = new FieldExtractor(10);
    public static final FieldExtractor GETTER_11 = new FieldExtractor(11);
    public static final FieldExtractor GETTER_12 = new FieldExtractor(12);
    public static final FieldExtractor GETTER_13 = new FieldExtractor(13);
    /** The mappings the view models switch on by name, as the Function1 Transformations takes. */
    public static final kotlin.jvm.functions.Function1 REPORT_STATE = GETTER_8::apply;
    public static final kotlin.jvm.functions.Function1 DIALOG_STATE = GETTER_12::apply;
    /**
     * Fixed at construction; the caller must pass the object type this kind casts to, or apply
     * throws ClassCastException.
     */
    public final int kind;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((NotificationEntityBuilder) obj).build();
            case 1:
                // Returns the scale as a boxed float, for example 1.0f for an unscaled view.
                return ((View) obj).getScaleX();
            case 2:
                return ((RewardRepository) obj).items;
            case 3:
                return ((FaqRepository) obj).faqs;
            case 4:
                return ((GameInfoRepository) obj).titleLiveData;

            case 5:
                return ((TrickEditState) obj).submitStatus;
            case 6: {
                ApiResource resource = (ApiResource) obj;
                // An unsuccessful resource maps to null. A successful one also maps to null when
                // its data lacks a card number or a holder name.
                if (resource.isSuccess()) {
                    PaymentInfo paymentInfo = ((PaymentInfo) resource.data);
                    // Only usable when both the card number and the holder's name are set
                    if (TextUtils.isEmpty(paymentInfo.getCardNumber())
                            || TextUtils.isEmpty(paymentInfo.getRealName())) {
                        paymentInfo = null;
                    }
                    return paymentInfo;
                }
                return null;
            }

            case 7: {
                TopGamesCatState catState = (TopGamesCatState)obj;
                int num = 40;
                UserRequirement req = UserRequirement.NONE;
                // Each application refreshes the category list with 40, no user requirement and
                // the fixed task and callback variants, and only then hands back the paged list.
                // The mapping therefore has a side effect every time it runs.
                catState.catList.refresh(false, num, req, null, MainTaskFactory.KIND_THREE, CallbackRouter.VARIANT_5, null);
                return catState.catList.pagedList;
            }

            case 8:
                return ((TrickViewState) obj).reportState;
            case 9:
                return ((CommentViewModel) obj).removeTrickResult;
            case 10:
                return ((MainViewModel) obj).stringDialog;
            case 11:
                return ((FensaNexState) obj).voidResult;
            case 12:
                return ((AccountViewModel) obj).requestState;
            // Any kind outside 0 to 12, including 13, reads the wallpaper load state.
            default:
                return ((WallpaperViewState) obj).loadState;
        }
    }

    public FieldExtractor(int kind) {
        this.kind = kind;
    }
}
