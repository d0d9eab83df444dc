/*
 * Turns the trick being edited into multipart text fields once a DbRunner query reports back.
 * onResult reads the shared TrickEditState and the values captured at construction, builds one
 * RequestBody per field, wraps them in a SubmitItemsListener and passes that with the item list to
 * TrickTextItem.uploadItems.
 */
package app.main.listeners;

import net.ellazo.MultipartUtils;
import com.zenlavio.console.object.TrickTextItem;
import app.data.DbRunner;
import okhttp3.RequestBody;
import trickedit.SubmitItemsListener;

import java.util.List;

public final class SaveTrickCallback implements DbRunner.ResultCallback {
    public final TrickEditState trickState;
    public final int consoleId;
    public final String gameTitle;
    public final int gameIndex;
    public final Integer gameRefId;
    public final int sortOrder;
    public final String mediaKey;
    public final String mediaUrl;
    public final int trickLevel;
    public final List items;

    @Override
    public final void onResult(boolean success, Object result) {
        // The result is cast to String; it is sent only when there is no gameRefId.
        String uploadedValue = (String) result;

        TrickEditState trickState = this.trickState;

        String consoleValue;
        // Private tricks send the console id. Public ones send the game title and index, so title
        // "Foo" with index 3 gives "Foo con_3".
        if (!trickState.isPublic.getValue().get()) {
            consoleValue = Integer.toString(this.consoleId);
        } else {
            consoleValue = this.gameTitle + " con_" + this.gameIndex;
        }

        RequestBody actionPart = MultipartUtils.createMediaType("nwtr");
        // At most one of the ref-id and uploaded parts carries a value. The ref id is used when
        // gameRefId is set; otherwise the uploaded value from the result is used.
        RequestBody refIdPart = MultipartUtils.createMediaType(this.gameRefId != null ?
                String.valueOf(this.gameRefId) : null);

        RequestBody uploadedPart = MultipartUtils.createMediaType(this.gameRefId != null ?
                null : uploadedValue);

        RequestBody consolePart = MultipartUtils.createMediaType(consoleValue);
        // The public flag is sent as "1" or "0", read from the same state value that chose
        // consoleValue.
        RequestBody publicPart = MultipartUtils.createMediaType(Integer.toString(trickState.isPublic.getValue().get() ? 1 : 0));
        RequestBody sortPart = MultipartUtils.createMediaType(Integer.toString(this.sortOrder));
        RequestBody mediaKeyPart = MultipartUtils.createMediaType(this.mediaKey);
        RequestBody mediaUrlPart = MultipartUtils.createMediaType(this.mediaUrl);
        RequestBody levelPart = MultipartUtils.createMediaType(String.valueOf(this.trickLevel));
        SubmitItemsListener trickPayload = new SubmitItemsListener(trickState, actionPart, refIdPart, uploadedPart, consolePart,
                publicPart, sortPart, mediaKeyPart, mediaUrlPart, levelPart);
        TrickTextItem.uploadItems(this.items, trickPayload);
    }

    /**
     * Arguments are stored by position: str becomes sortOrder, str3 mediaKey, str4 mediaUrl,
     * originalIndex trickLevel and gameId the item list.
     */
    public SaveTrickCallback(TrickEditState uiState, int consoleId, String gameTitle, int gameIndex, Integer gameRefId, int str, String str3, String str4, int originalIndex, List gameId, int i2) {

        this.trickState = uiState;
        this.consoleId = consoleId;
        this.gameTitle = gameTitle;
        this.gameIndex = gameIndex;
        this.gameRefId = gameRefId;
        this.sortOrder = str;
        this.mediaKey = str3;
        this.mediaUrl = str4;
        this.trickLevel = originalIndex;
        this.items = gameId;
    }
}
