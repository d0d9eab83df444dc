/*
 * A Function whose kind selects one of eight mappings from a view, state holder or API resource to
 * a value or LiveData. The mappings are shared through the PROPERTY_n constants, and kind 7 is
 * also exposed as a Function1. Most kinds cast the input and read a field. Kind 5 turns an API
 * result into a PositionedValue and may post a message.
 */
package app.dispatch;

import android.view.View;

import account.AccountViewModel;

import liveevent.EventBus;

import app.faq2.FaqRepository;

import app.main.MainViewModel;

import androidx.arch.core.util.Function;

import app.billing.model.BaseResponse;
import app.billing.model.ResourceMessage;

import net.ellazo.ApiResource;
import net.ellazo.PositionedValue;

import app.notification.NotificationItemBuilder;

import app.main.listeners.TrickEditState;

import app.tricks.TrickSource;

public final class ViewPropertyExtractor implements Function {
    public static final ViewPropertyExtractor PROPERTY_0 = new ViewPropertyExtractor(0);
    public static final ViewPropertyExtractor PROPERTY_1 = new ViewPropertyExtractor(1);
    public static final ViewPropertyExtractor PROPERTY_2 = new ViewPropertyExtractor(2);
    public static final ViewPropertyExtractor PROPERTY_3 = new ViewPropertyExtractor(3);
    public static final ViewPropertyExtractor PROPERTY_4 = new ViewPropertyExtractor(4);
    public static final ViewPropertyExtractor PROPERTY_5 = new ViewPropertyExtractor(5);
    public static final ViewPropertyExtractor PROPERTY_6 = new ViewPropertyExtractor(6);
    public static final ViewPropertyExtractor PROPERTY_7 = new ViewPropertyExtractor(7);
    /** The mapping the account screen switches on by name, as the Function1 Transformations takes. */
    public static final kotlin.jvm.functions.Function1 ACCOUNT_STATE = PROPERTY_7::apply;
    public final int kind;

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                NotificationItemBuilder notificationItemBuilder = (NotificationItemBuilder) obj;
                return notificationItemBuilder.build();
            case 1:
                // Returns the Y translation as a boxed float.
                return ((View) obj).getTranslationY();
            case 2:
                return ((TrickSource) obj).tricks.pagedList;
            case 3:
                return ((FaqRepository) obj).mappedFaqs;
            case 4:
                return ((TrickEditState) obj).trickResult;
            case 5:
                PositionedValue positionedValue;
                ApiResource resource = (ApiResource) obj;
                // A success counts only when the response's result code is the default. In that
                // case a resource message is posted with 0 and the returned value marks the end
                // with TRUE.
                if(resource.isSuccess() && ((BaseResponse) resource.data).isResultCodeDefault()) {
                    EventBus.post(0, ResourceMessage.ofResource(2131821203));

                    positionedValue = PositionedValue.ofEnd(Boolean.TRUE);
                } else {
                    // A failed call, or a success with any other result code, reports the
                    // resource's progress position instead.
                    positionedValue = PositionedValue.ofPosition(resource.getProgress());
                }

                return positionedValue;
            case 6: {
                MainViewModel viewModel = (MainViewModel)obj;
                return viewModel.loadingState;
            }

            // Any kind outside 0 to 6, including 7, reads the account state.
            default:

                return ((AccountViewModel) obj).accountState;
        }
    }

    public ViewPropertyExtractor(int kind) {
        this.kind = kind;
    }
}
