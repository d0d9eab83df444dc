/*
 * Handles the button callbacks of a rating choice dialog for a fragment. A positive answer with
 * maybe true builds a grid dialog of store links on the fragment the first time and then shows it,
 * while maybe false opens the support fragment instead. A later answer resets the stored rating
 * time and stores an incremented finished count in preferences. Both callbacks log an event under
 * the source string.
 */
package fragments;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.zenlavio.console.activity.main.MainDispatcher;

import app.dialog.ChoiceDialog2;
import app.dialog.TitledGridDialog;
import app.prefs.PrefWriter;
import util.ToastHelper;
import app.support.SupportFragment;
import liveevent.EventBus;
import store.links.StoreLinks;

public final class RatingDialogListener implements ChoiceDialog2.ChoiceListener, ChoiceDialog2.AltChoiceListener {
    public final BaseFragment fragment;
    public final String source;
    public final int finishedCount;

    @Override
    public void onRatingPositive(boolean maybe) {
        BaseFragment fr = fragment;
        int rate = finishedCount;
        String dummy = source;
        if(maybe) {
            // An IllegalStateException from building or showing the dialog is swallowed, so the
            // event below is still logged.
            try {
                // The dialog is cached on the fragment and reused by later calls; it is not built
                // while the fragment has no context.
                if (fr.adHelper == null) {
                    if (fr.getContext() != null) {
                        FragmentActivity activity = fr.getActivity();
                        Context context = fr.getContext();
                        MainDispatcher listener = new MainDispatcher(fr, rate);
                        fr.adHelper = new TitledGridDialog(activity,
                                context,
                                StoreLinks.getStoreLinks(context, true),
                                null, false, listener);
                    }
                }
                if (fr.adHelper != null) fr.adHelper.show();
            } catch (IllegalStateException ignored) {}
        }
        else
            EventBus.openFragmentClass(true, true, true, SupportFragment.class);
        ToastHelper.logEvent(dummy, maybe ? "hpyGO" : "sadGO");
    }


    @Override
    public void onRatingLater(boolean maybe) {
        BaseFragment fr = fragment;
        int i = finishedCount;
        String dummy = source;
        PrefWriter.putInt(fr.appContext, "market_rating_time", 0);
        // Writes the count passed in plus one, so a listener built with 2 stores 3.
        PrefWriter.putInt(fr.appContext, "market_rating_finished", i + 1);
        ToastHelper.logEvent(dummy, maybe ? "hpyLater" : "sadLater");
    }

    public RatingDialogListener(final BaseFragment fragment, int i, String key, int h) {
        this.fragment = fragment;
        finishedCount = i;
        this.source = key;
    }
}
