/*
 * When the confirm view is clicked, this streams the choices through
 * EnabledPredicate.ENABLED_FILTER and keeps the first match. If there is a match, its id and
 * optional extra text go to the listener and the dialog is dismissed. If nothing passes the
 * filter, a resource message is posted on EventBus channel 0 and the dialog stays open so the user
 * can pick again.
 */
package app.dialog;

import android.view.View;

import app.billing.model.CheckableItem;
import app.billing.model.ResourceMessage;

import liveevent.EventBus;

import java.util.Arrays;
import java.util.Map;
import java.util.Optional;

// Confirm handler of ChoiceDialog: passes the first choice that matches the filter, with its extra text, to the listener.
public final class ChoiceClickListener implements View.OnClickListener {
    public final ChoiceDialog game;
    public final CheckableItem[] choices;
    public final Map extras;
    public final ChoiceDialog.ItemPickListener callback;

    @Override
    public final void onClick(View v) {
        BaseDialog dialog = this.game;
        CheckableItem[] choices = this.choices;
        Map extras = this.extras;
        ChoiceDialog.ItemPickListener callback = this.callback;
        // Array order decides the winner when several choices pass the filter.
        Optional firstChoice = Arrays.stream(choices).filter(EnabledPredicate.ENABLED_FILTER).findFirst();
        String extraValue = null;
        if (firstChoice.isPresent()) {
            int checkedId = ((CheckableItem)firstChoice.get()).id;
            ChoiceDialog.ItemPickListener pickListener = callback;
            int pickedId = checkedId;
            // The raw map is probed with a boxed Integer, so its keys must be Integer ids. A
            // choice with no entry reaches the listener with null text.
            if (extras.containsKey(checkedId)) {
                extraValue = (String)((androidx.databinding.ObservableField)extras.get(checkedId)).get();
            }

            pickListener.onItemPicked(pickedId, extraValue);
            // Dismissal happens after the callback, so the listener still runs while the dialog is
            // showing.
            dialog.dialog.dismiss();
        } else {
            EventBus.post(0, ResourceMessage.ofResourceNoArgs(2131820966));
        }

    }

    public ChoiceClickListener(ChoiceDialog game, CheckableItem[] choices, Map extras, ChoiceDialog.ItemPickListener callback) {
        this.game = game;
        this.choices = choices;
        this.extras = extras;
        this.callback = callback;
    }
}
