/*
 * Maps each ApiResource emitted by one of MainViewModel's request sources into the value its
 * derived LiveData holds, with the type field picking the branch: 0 for contentSource, 1 for
 * adSource and refreshSource, 2 for toggleSource, 3 for buySource, and any other value for
 * userSource. Each branch reads and writes the owning view model's dialog holders, loadingEvent,
 * animState, tags and session name, so the model has to set currentTrick and currentTag before a
 * content request. Messages go out through EventBus.post, dialog holders are activated in place,
 * and the returned object is what observers of the mapped LiveData receive.
 */
package app.main;

import android.os.Bundle;

import androidx.arch.core.util.Function;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.object.Trick;
import com.zenlavio.console.object.TrickMainContent;

import app.auth.ConsoleAccountManager;
import liveevent.EventBus;
import app.core.error.NullContextException;
import app.state2.FlaggedLiveData;
import ir.tapsell.plus.AppHelpers;
import app.billing.model.AnimationSet;
import app.billing.model.BaseResponse;
import app.billing.model.ExperienceResponse;
import app.billing.model.ObservableValue;
import app.billing.model.ResourceMessage;
import net.ellazo.ApiResource;
import net.ellazo.PositionedValue;
import reporting.ErrorReporter;
import app.state.LoadState;
import app.state.MenuItemSpec;

public final class MainTransformer implements Function {
    /**
     * Chosen at construction and never changed, so one instance always runs the same branch; the
     * single type-1 instance serves two sources.
     */
    public final int type;
    public final MainViewModel viewModel;

    @Override
    public final Object apply(Object obj) {
        int type = this.type;
        // Stays null unless the content branch reaches its usable-content path, so content
        // observers get null for failed requests and for every error result code.
        TrickMainContent obj3 = null;
        // Set to 1 only in branch 1, when the resource has just started.
        int number = 0;
        switch (type) {
            case 0: {
                MainViewModel viewModel = this.viewModel;
                ApiResource resource = (ApiResource) obj;
                if (resource.isSuccess()) {
                    // Clears the loading spec as soon as a successful response arrives, before the
                    // purchase branches may replace it with their own spec.
                    viewModel.loadingEvent.setValue(MenuItemSpec.empty());
                    TrickMainContent current = (TrickMainContent) resource.data;
                    // Content counts as usable only with the default result code and non-null text
                    // items; anything else walks this chain (purchase needed, code 4, code 3, then
                    // a server alert), and the first match wins.
                    if (!current.isResultCodeDefault() || current.getTextItems() == null) {
                        if (current.needsPurchase()) {
                            viewModel.loadingEvent.setValue(new MenuItemSpec(7, 2131820754, 2131231128));
                            Trick requestItem = viewModel.currentTrick;
                            if (viewModel.trickDialog.getValue() != null) {
                                if (MainApplication.analytics != null) {
                                    Bundle ext = new Bundle();
                                    MainApplication.analytics.logEvent("must_buy_coin_dialog", ext);
                                }
                                FlaggedLiveData<Trick> liveData = viewModel.trickDialog.getValue();
                                // The requested trick is written into the holder before it is
                                // activated, so the holder carries that trick when it turns
                                // active.
                                liveData.holder.value = requestItem;
                                liveData.setActive();
                            }
                        } else if (current.isResultCode4()) {
                            viewModel.loadingEvent.setValue(new MenuItemSpec(7, 2131820754, 2131231128));
                            viewModel.showBuyDialog();
                        } else if (current.isResultCode3()) {
                            FlaggedLiveData<Void> liveData = viewModel.rewardDialog.getValue();
                            if (liveData != null) liveData.setActive();
                        } else if (current.getAlert() != null) {
                            FlaggedLiveData<String> liveData = viewModel.messageDialog.getValue();
                            if (liveData != null) liveData.setData(current.getAlert());
                        }
                    } else {
                        String from = viewModel.currentTag;
                        // Spend analytics are logged only for requests tagged "wby"; the current
                        // trick's dislike count is reported as the value, so a count of 15 is sent
                        // as 15.0.
                        if (from != null && from.equals("wby")) {
                            String gameName = viewModel.currentTrick.getGameName();
                            int price = viewModel.currentTrick.getDislikeCount();
                            if (MainApplication.analytics != null) {
                                Bundle ext = new Bundle();
                                ext.putString("item_name", "Coin_" + gameName);
                                ext.putDouble("value", price);
                                ext.putString("virtual_currency_name", "Coin");
                                MainApplication.analytics.logEvent("spend_virtual_currency", ext);
                            }
                        }
                        // Text items are prepared before the content is returned, and the like
                        // flag then switches the animation holder on or off.
                        current.prepareTextItems();
                        ObservableValue<AnimationSet> parcelable = viewModel.animState.getValue();
                        if (parcelable != null) parcelable.setEnabled(current.isLiked());

                        // A NullContextException from the account lookup goes to AppHelpers.report, and the
                        // content is still returned.
                        try {
                            // The seen-count task gets the verified flag read here and runs in the
                            // background, so it may still be running when the content is returned.
                            new MainViewModel.SeenCountTask(ConsoleAccountManager.getInstance()
                                    .isVerified(null)).execute(current);
                        } catch (NullContextException ex) {
                            AppHelpers.report(ex);
                        }
                        obj3 = current;
                    }
                }
                return obj3;
            }
            case 1: {
                MainViewModel viewModel = this.viewModel;
                ApiResource apiResource = (ApiResource) obj;
                viewModel.handleError((BaseResponse) apiResource.data);
                if (apiResource.status == LoadState.STARTED) number = 1;
                // A just-started resource gives a START position with no value, a failed one an
                // end position holding false, and any other status its progress as a position.
                return number != 0 ?
                        new PositionedValue<>(null, PositionedValue.Position.START) :
                        apiResource.isFailed() ? PositionedValue.ofEnd(false) :
                                PositionedValue.ofPosition(apiResource.getProgress());
            }
            case 2: {
                MainViewModel viewModel = this.viewModel;
                ApiResource liveEvent = (ApiResource) obj;
                // Shared error handling runs on every emission, failures included, before the
                // success checks.
                viewModel.handleError((BaseResponse) liveEvent.data);
                if (liveEvent.isSuccess()) {
                    BaseResponse wrappedResponse = (ExperienceResponse) liveEvent.data;
                    // Codes 10 and 27 each post their own message and end with true. Code 28 hands
                    // the whole resource to ErrorReporter and then falls through to progress.
                    if (wrappedResponse.isResultCode10() || wrappedResponse.isResultCode27()) {
                        EventBus.post(0, ResourceMessage.ofResource(wrappedResponse.isResultCode10() ?
                                2131820678 : 2131820680));
                        return PositionedValue.ofEnd(true);
                    }
                    if (wrappedResponse.isResultCode28()) {
                        ErrorReporter.reportError(liveEvent);
                    }
                }
                // Reached by non-successful resources, by code 28 after reporting, and by any
                // other success code.
                return PositionedValue.ofPosition(liveEvent.getProgress());
            }
            case 3: {
                MainViewModel viewModel = this.viewModel;
                ApiResource resource = (ApiResource) obj;
                // Only a successful response with the default code posts the confirmation and
                // clears the string dialog; every emission still maps to its progress.
                if (resource.isSuccess() &&
                        ((BaseResponse) resource.data).isResultCodeDefault()) {
                    EventBus.post(0, ResourceMessage.ofResource(2131821136));
                    FlaggedLiveData<String> liveData = viewModel.stringDialog.getValue();
                    if (liveData != null) liveData.clearValue();
                }
                return PositionedValue.ofPosition(resource.getProgress());
            }
            default: {
                MainViewModel viewModel = this.viewModel;
                ApiResource apiResource = (ApiResource) obj;
                if (apiResource.isSuccess()) {
                    BaseResponse base = (BaseResponse) apiResource.data;
                    if (base.isResultCodeDefault()) {
                        // The session name fills the message's single format argument; it starts
                        // as the empty string.
                        Object[] args = {viewModel.sessionName};
                        EventBus.post(0, new ResourceMessage(2131820760, null, 1, args));
                    } else if (base.isResultCode4()) viewModel.showBuyDialog();
                }
                // fetchState observers always receive null; this branch does its work through side
                // effects.
                return null;
            }
        }
    }

    public MainTransformer(MainViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }
}
