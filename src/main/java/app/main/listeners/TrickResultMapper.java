/*
 * Maps API results for trick editing into the shared TrickEditState, with mode choosing the
 * mapping. Mode 0 takes the games response and fills the rule, technique and embed-request
 * holders. Mode 1 builds the saved TrickTextData from loaded trick content. Any other mode turns a
 * save response into a position value and user messages. Outcomes that are not accepted are
 * reported by posting resource messages to EventBus.
 */
package app.main.listeners;

import androidx.databinding.ObservableBoolean;

import net.ellazo.ApiResource;
import net.ellazo.PositionedValue;
import com.zenlavio.console.activity.main.CallbackRouter;
import com.zenlavio.console.activity.main.MainTaskDispatcher;
import com.zenlavio.console.object.TrickMainContent;
import com.google.gson.Gson;
import app.data.DbRunner;
import liveevent.EventBus;
import app.billing.model.BaseResponse;
import app.billing.model.GamesResponse;
import app.billing.model.ResourceMessage;
import app.billing.model.TrickTextData;
import app.billing.model.VerificationMethods;
import app.state2.FlaggedLiveData;

public final class TrickResultMapper implements androidx.arch.core.util.Function {
    public final TrickEditState state;

    public final int mode;

    @Override
    public final Object apply(Object object) {

        switch (this.mode) {
            case 0:
                return extractGamesData((ApiResource) object);
            case 1:
                applyExtractedTrickData((ApiResource) object);
                return null;
            default:
                return applyTrickUploadStatus((ApiResource) object);
        }
    }

    /**
     * Returns the response only for a success with the default result code; every other outcome,
     * including a resource that did not succeed, returns null. A holder that is null is left
     * unset.
     */
    private GamesResponse extractGamesData(ApiResource res) {
        TrickEditState state = this.state;
        GamesResponse result = null;
        if (res.isSuccess()) {
            GamesResponse response = (GamesResponse) res.data;

            if (response.isResultCodeDefault()) {
                ObservableBoolean stateFlag = state.isEditable.getValue();
                MainTaskDispatcher flagStore = new MainTaskDispatcher(true, 5);
                if (stateFlag != null) {
                    flagStore.handle(stateFlag);
                }
                FlaggedLiveData titleState = state.titleError.getValue();
                if (titleState != null) {
                    String title = response.getTrickRules();
                    titleState.holder.value = title;
                }
                FlaggedLiveData descriptionState = state.bodyError.getValue();
                if (descriptionState != null) {
                    String description = response.getTrickTechs();
                    descriptionState.holder.value = description;
                }
                FlaggedLiveData imageState = state.uploadResult.getValue();
                if (imageState != null) {
                    VerificationMethods methods = response.getEmbedVideoRequest();
                    imageState.holder.value = methods;
                }
                result = response;
            } else if (response.isInvalid()) {
                EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131821000));
            }
        }
        return result;
    }

    /**
     * A success with the default code posts a confirmation, starts a DbRunner task when
     * trickResult holds data, and returns an end value of TRUE.
     */
    private PositionedValue applyTrickUploadStatus(ApiResource res) {
        TrickEditState state = this.state;
        if (res.isSuccess()) {
            BaseResponse response = (BaseResponse) res.data;

            if (response.isResultCodeDefault()) {
                EventBus.post(0, ResourceMessage.ofResource(2131820994));

                if (state.trickResult.getValue() != null) {
                    DbRunner.executeAsync(CallbackRouter.VARIANT_2);
                }

                return PositionedValue.ofEnd(Boolean.TRUE);

            } else if (response.isResultCode20()) {
                EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131821259));
            } else if (response.isResultCode16()) {
                EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131821264));
            } else if (response.isResultCode17()) {
                EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131821263));
            }
        }
        PositionedValue.Position outputPos;
        // The position comes from the resource's progress, or START when it has no status.
        if (res.status != null) {
            outputPos = res.getProgress();
        } else {
            outputPos = PositionedValue.Position.START;
        }

        return PositionedValue.ofPosition(outputPos);
    }

    /**
     * Needs state.trick to be non-null, because its ids, count, name and summary fill the new
     * TrickTextData. Text items are prepared before Gson serializes them, and the result replaces
     * trickResult. A success without the default code or without items posts an error; a result
     * that did not succeed changes nothing.
     */
    private void applyExtractedTrickData(ApiResource res) {
        TrickEditState state = this.state;
        if (res.isSuccess()) {
            TrickMainContent mainContent = (TrickMainContent) res.data;

            if (mainContent.isResultCodeDefault() && mainContent.getTextItems() != null) {
                mainContent.prepareTextItems();

                TrickTextData trickResult = new TrickTextData(Integer.valueOf(state.trick.getGameId()),
                        Integer.valueOf(state.trick.getContentId()),
                        Integer.valueOf(state.trick.getDislikeCount()),
                        null,
                        state.trick.getTrickName(),
                        state.trick.getSummaryText(),
                        new Gson().toJson(mainContent.getTextItems()));

                state.trickResult.setValue(trickResult);
            } else {
                EventBus.post(0, ResourceMessage.ofResource(2131821000));
            }
        }
    }

    /**
     * i selects which mapping apply uses.
     */
    public TrickResultMapper(TrickEditState uiState, int i) {

        this.mode = i;
        this.state = uiState;
    }
}
