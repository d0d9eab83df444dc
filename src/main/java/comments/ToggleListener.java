/*
 * One checked-listener for three toggle groups, picked by the constructor used: kind 0 for comment
 * lists, 1 for reports, 2 for the moderator history. owner holds the matching fragment and is cast
 * back on each event, so kind and owner type must agree. Each branch turns the checked button into
 * a different load.
 */
package comments;

import com.google.android.material.button.MaterialButtonToggleGroup;

import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.MainTaskDispatcher;

import app.deeplink.DeepLinkTask;
import app.report.ReportFragment;
import app.report.ReportLoader;
import app.state.MenuItemSpec;
import app.sylevan.ModeratorFragment;
import app.sylevan.SyleVanParams;
import app.sylevan.TrickRequestSource;

public final class ToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener{
    public final int kind;
    public final Object owner;

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup materialButtonToggleGroup, int i, boolean z) {
        switch (this.kind) {
            case 2:
                ModeratorFragment fr = (ModeratorFragment) this.owner;
                if (z) {
                    // z is already true here: button_filter_2 gives all_susp_tr and any other
                    // button gives all_tr.
                    String historyType = i == R.id.button_filter_2 && z ? "all_susp_tr" : "all_tr";
                    fr.viewModel.load(new SyleVanParams.AdapterConfig(MenuItemSpec.forHistory(), null,
                            new TrickRequestSource(historyType, 0)
                    ),null);
                }
                break;
            case 1:
                ReportFragment fl = (ReportFragment) this.owner;
                String type;
                    if (z) {
                        // button_filter_2 picks ls_rprt_usr; any other checked button picks
                        // check_needed_warned_users.
                        if (i == R.id.button_filter_2)
                            type = "ls_rprt_usr";
                        else
                            type = "check_needed_warned_users";
                        ReportLoader loader = fl.viewModel.source.getValue();
                        DeepLinkTask task = new DeepLinkTask(type, 25);
                        // Without a loader in source, the report list is not reloaded.
                        if (loader != null)
                            task.accept(loader);
                    }
                break;
            case 0:
                CommentListFragment fragment = (CommentListFragment) this.owner;
                final boolean all;
                // Unlike the other cases, this runs on uncheck events too: checking
                // button_filter_2 gives true, unchecking it or checking another button gives
                // false, and both reload.
                if (i == R.id.button_filter_2 && z)
                    all = true;
                else
                    all = false;

                CommentLoader commentLoader = (CommentLoader) fragment.viewModel.source.getValue();

                // Same dispatcher call as the first load in onViewCreated, differing only in the
                // flag.
                MainTaskDispatcher dispatcher = new MainTaskDispatcher(all, 8);
                if (commentLoader != null)
                    dispatcher.handle(commentLoader);
                break;
        }
    }

    public ToggleListener(ReportFragment fragment) {
        kind = 1;
        this.owner = fragment;
    }

    public ToggleListener(ModeratorFragment fragment) {
        kind = 2;
        this.owner = fragment;
    }

    public ToggleListener(CommentListFragment fragment) {
        kind = 0;
        owner = fragment;
    }
}
