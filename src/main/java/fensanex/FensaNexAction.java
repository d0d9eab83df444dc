/*
 * Runs one of three edits on a target object, chosen by type. Type 0 puts the title into a
 * FlaggedLiveData holder and marks it active. Type 1 works on a FensaNexState and runs once per
 * state: unless the user opted out, it builds a nested type-0 action that pushes the title into
 * the state's current selection holder. Any other type unchecks every game in the state's current
 * result that equals the title.
 */
package fensanex;

import androidx.lifecycle.LiveData;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.object.GameTitle;

import app.model2.TrickResult;

import prefs.PreferenceHelper;

import app.state2.FlaggedLiveData;

public final class FensaNexAction
{
    public final GameTitle title;
    public final int type;

    public FensaNexAction(GameTitle gameTitle, int i)
    {
        this.type = i;
        // Both branches store the same title, so every type keeps it.
        if (i != 1) {
            this.title = gameTitle;
        } else {
            this.title = gameTitle;
        }
    }

    public final void apply(Object obj)
    {
        switch (this.type) {
            case 0:
                GameTitle gameTitle = this.title;
                FlaggedLiveData flaggedLiveData = (FlaggedLiveData) obj;
                flaggedLiveData.holder.value = gameTitle;
                flaggedLiveData.setActive();
                return;
            case 1:
                GameTitle gameTitle2 = this.title;
                FensaNexState fensaNexState = (FensaNexState) obj;
                // Only the first time, and only if the user has not opted out of the alert.
                if (!fensaNexState.alertShown) {
                    if (!PreferenceHelper.getBoolean(MainApplication.getAppContext(), "dont_show_trick_judgment_gray_icon_alert", false)) {
                        LiveData<FlaggedLiveData<GameTitle>> liveData = fensaNexState.titleSelection;
                        // Reuses the type-0 path, so the selection holder is filled and activated
                        // exactly as a direct type-0 apply would.
                        FensaNexAction fensaNexAction = new FensaNexAction(gameTitle2, 0);
                        FlaggedLiveData<GameTitle> selection = liveData.getValue();
                        if (selection != null) {
                            fensaNexAction.apply(selection);
                        }
                    }
                    // Set even when the preference suppressed the push, so a later type-1 apply on
                    // this state does nothing.
                    fensaNexState.alertShown = true;
                    return;
                }
                return;
            default:
                GameTitle gameTitle3 = this.title;
                TrickResult result = ((FensaNexState) obj).gameResult.getValue();
                if (result != null) {
                    for (GameTitle gameTitle4 : result.getGames()) {
                        // Matching relies on GameTitle.equals, so every equal entry is unchecked,
                        // not just the first.
                        if (gameTitle4.equals(gameTitle3)) {
                            gameTitle4.setChecked(false);
                        }
                    }
                    return;
                }
                return;
        }
    }
}
