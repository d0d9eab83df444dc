/*
 * One Function class whose kind selects a single mapping step, mostly reading a field off a view
 * model or state object for use as a transformation function. Kind 0 parses a String, and kind 8
 * posts a message as a side effect. The shared constants cover kinds 0 to 9 and hold no state
 * beyond kind.
 */
package app.dispatch;

import android.view.View;

import androidx.arch.core.util.Function;

import account.AccountViewModel;
import app.billing.model.BaseResponse;
import app.billing.model.ResourceMessage;
import app.judgment.JudgmentState;
import app.main.MainViewModel;
import app.main.listeners.TrickEditState;
import app.resource.ResourceConverter;
import app.tricks.TrickSource;
import liveevent.EventBus;
import net.ellazo.ApiResource;

public final class ValueMapper implements Function {
    public static final ValueMapper MAPPER_0 = new ValueMapper(0);
    public static final ValueMapper MAPPER_1 = new ValueMapper(1);
    /**
     * Refers to MAPPER_1, so it must stay below it, because static fields initialize in
     * declaration order.
     */
    public static final ValueMapper DEFAULT = MAPPER_1;
    public static final ValueMapper MAPPER_2 = new ValueMapper(2);
    public static final ValueMapper MAPPER_3 = new ValueMapper(3);
    public static final ValueMapper MAPPER_4 = new ValueMapper(4);
    public static final ValueMapper MAPPER_5 = new ValueMapper(5);
    public static final ValueMapper MAPPER_6 = new ValueMapper(6);
    public static final ValueMapper MAPPER_7 = new ValueMapper(7);
    public static final ValueMapper MAPPER_8 = new ValueMapper(8);
    public static final ValueMapper MAPPER_9 = new ValueMapper(9);
    /** The mappings the view models switch on by name, as the Function1 Transformations takes. */
    public static final kotlin.jvm.functions.Function1 CURRENT_TRICK = MAPPER_7::apply;
    public static final kotlin.jvm.functions.Function1 SOCIAL_STATE = MAPPER_9::apply;
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Returns the parse result as it is, null included, unlike StringCallbackAdapter
                // mode 0, which substitutes 0.
                return androidx.savedstate.AccountSync.toIntOrNull((String) obj);
            case 1:
                // The float comes back boxed as a Float.
                return ((View) obj).getTranslationX();
            case 2:
                return ((TrickSource) obj).bookmarks;
            case 3:
                return ResourceConverter.convert((ApiResource) obj);
            case 4:
                return ((TrickEditState) obj).titleError;
            case 5:
                return ((MainViewModel) obj).rewardDialog;
            case 6:
                return ((MainViewModel) obj).toggleState;
            case 7:
                return ((JudgmentState) obj).currentTrick;
            case 8:
                {
                    ApiResource resource = (ApiResource) obj;
                    // Posts the fixed string resource only for a success with the default result
                    // code. It returns null in every case, so the mapped value downstream is
                    // always null.
                    if (resource.isSuccess() && ((BaseResponse) resource.data).isResultCodeDefault()) {
                        EventBus.post(0, ResourceMessage.ofResource(2131821136));
                    }
                    return null;
                }
            default:
                // Kind 9 and any other number expect an AccountViewModel.
                return ((AccountViewModel) obj).socialState;
        }
    }
}
