/*
 * Validates a trick draft against the current TrickEditState and, if the draft passes, saves it
 * through an asynchronous query. The draft values are fixed at construction. submit receives the
 * state, casts it to TrickEditState and checks it. Each failure posts one resource message on the
 * EventBus and stops. Only a draft that passes every check reaches SaveTrickCallback through
 * DbRunner.
 */
package app.main.listeners;

import com.zenlavio.console.object.TrickTextItem;

import app.billing.model.ResourceMessage;
import app.data.DbRunner;
import app.dispatch2.SelectorCallbacks;

import liveevent.EventBus;

import java.util.List;

public final class TrickSubmitter {
    public final String title;
    public final String body;
    public final List items;
    public final int trickType;
    public final String category;
    public final boolean isAnonymous;
    public final int imageCount;
    public final int parentId;
    public final int sortOrder;
    public final int ownerId;
    public final Integer replyId;
    public final int flags;

    /**
     * o must be a TrickEditState, or the cast throws ClassCastException.
     */
    public final void submit(Object o){
        TrickEditState state = (TrickEditState) o;
        Integer errorMessage = null;
        // Without a loaded trickResult, no other check runs.
        if(state.trickResult.getValue() == null) {
            EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131821094));
            return;
        }
        // The checks run in order and the first match picks the message, so a draft with several
        // problems reports only the earliest one. For example, a public draft with a non-empty
        // category and a five-character title stops at the title check, even if its items are also
        // too short.
        if(state.isEditable.getValue() != null && state.isEditable.getValue().get()){
            // isPublic must hold a value here. TrickEditState starts it with one.
            if (!state.isPublic.getValue().get() && trickType == -1) {
                errorMessage = 2131820988;
            } else if (!state.isPublic.getValue().get() && trickType == 0) {
                errorMessage = 2131821190;
            } else if (state.isPublic.getValue().get() && category.isEmpty()){
                errorMessage = 2131820924;
            } else if (title.length() < 10) {
                errorMessage = 2131820996;
            } else if (TrickTextItem.totalTextLength(items) < 10) {
                errorMessage = 2131820991;
            } else if (TrickTextItem.totalTextLength(items) > 50000) {
                errorMessage = 2131820990;
            } else if (TrickTextItem.hasEnoughItems(items, false)) {
                errorMessage = 2131820989;
            } else if (body.length() < 20 && imageCount > 0) {
                errorMessage = 2131820995;
            } else if (!isAnonymous) {
                errorMessage = 2131820987;
            }
        } else {
            // When isEditable is null or false, this single message is posted and no field is
            // checked.
            errorMessage = 2131820767;
        }
        if (errorMessage != null) {
            EventBus.post(0, ResourceMessage.ofResourceNoArgs(errorMessage));
            return;
        }
        // The task receives the state together with all the draft values.
        final SaveTrickCallback task = new SaveTrickCallback(state, parentId, category, ownerId, replyId, imageCount, title, body, flags, items, sortOrder);
        DbRunner.queryAsync(SelectorCallbacks.SELECTOR_3, task);
    }

    public TrickSubmitter(String title, String body, List items, int trickType, String category, boolean isAnonymous, int imageCount, int parentId, int sortOrder, int ownerId, Integer replyId, int flags) {
        this.title = title;
        this.body = body;
        this.items = items;
        this.trickType = trickType;
        this.category = category;
        this.isAnonymous = isAnonymous;
        this.imageCount = imageCount;
        this.parentId = parentId;
        this.sortOrder = sortOrder;
        this.ownerId = ownerId;
        this.replyId = replyId;
        this.flags = flags;
    }
}
