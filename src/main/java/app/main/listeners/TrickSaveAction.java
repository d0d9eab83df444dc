/*
 * The kind-1 path acts only while the state does not allow submitting. For a state without a Trick
 * it first sends each field through MessageSender. It then reuses a kind-0 action to copy the same
 * four values into the state's current TrickTextData, if one is set.
 */
package app.main.listeners;

import com.google.gson.Gson;

import app.dispatch.MessageSender;
import app.billing.model.TrickTextData;

import java.util.List;

/**
 * Copies form values either into TrickTextData (kind 0) or, for any other kind, through a TrickEditState.
 * The slots differ from the names: title goes to text2, notes to text3 and category to text1.
 */
public final class TrickSaveAction {
    public final String title;
    public final String notes;
    public final List tags;
    public final String category;

    public final int kind;

    public final void applyTo(Object target) {
        switch (kind) {
            case 0:
                applyTrickUpdate((TrickTextData) target);
                break;
            default:
                applyTrickUpdate((TrickEditState) target);
                break;
        }
    }

    private void applyTrickUpdate(TrickTextData t) {
        t.text2 = title;
        // The list reference itself is stored, so later changes to that list show in the target.
        t.items = tags;
        t.text3 = notes;
        t.text1 = category;
    }

    private void applyTrickUpdate(TrickEditState state) {
        String title = this.title;
        String notes = this.notes;
        List tags = this.tags;
        String category = this.category;

        final TrickEditState trickState = state;
        if (!trickState.isSubmitEnabled()) {
            if (trickState.trick == null) {
                MessageSender.sendMessage(211, title);
                // Tags are sent as Gson JSON rather than as a list.
                MessageSender.sendMessage(215, new Gson().toJson(tags));
                MessageSender.sendMessage(216, notes);
                MessageSender.sendMessage(217, category);
            }

            TrickTextData t = trickState.trickResult.getValue();
            TrickSaveAction saveAction = new TrickSaveAction(title, notes, tags, category, 0);
            if (t != null) {
                saveAction.applyTo(t);
            }
        }
    }

    /**
     * Arguments are taken in the order title, notes, tags, category, kind.
     */
    public TrickSaveAction(String s, String str, List list, String currentText, int i) {

        this.kind = i;
        this.title = s;
        this.notes = str;
        this.tags = list;
        this.category = currentText;
    }
}
