/*
 * Shows the games of one ranking category in a RecyclerView that fills the screen. onCreateView
 * reads the category from the arguments, sets the title, builds the list with ad setup, an adapter
 * and touch handling, and logs the category once. onViewCreated wraps a TopGamesObserver and an
 * empty SparseArray in one dispatcher and passes it to DbRunner.queryAsync; the observer submits
 * any paged list it receives to the adapter. getTopicInfo reads the category field that
 * onCreateView sets.
 */
package app.topgames;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;
import app.adapters.GameAdapter;
import analytics.AnalyticsEvent;
import app.data.DbRunner;
import app.dispatch2.ActionDispatcher;
import fragments.BaseFragment;
import util.ToastHelper;
import app.touch.GridTouchHelper;

import com.zenlavio.console.activity.main.ActionDispatcher2;
import com.zenlavio.console.object.RankingCat;

public class TopGamesFragment extends BaseFragment {
    public static final int DEFAULT_MODE = 0;
    public RankingCat category;
    /**
     * Set to 111 only when a category arrived in the arguments; the logging on first creation
     * checks this marker.
     */
    public int launchedFromArgs;
    public RecyclerView recyclerView;

    @Override
    public AnalyticsEvent getTopicInfo() {
        // Example: category id 5 named Action gives the topic name topG_5_Action.
        return new AnalyticsEvent("topG_" + this.category.getCatId() + "_" + this.category.getCatName(), "topGames");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.category = (RankingCat) getArguments().getParcelable("arg_key");
        // Without a category the title stays empty.
        String str = "";
        if (this.category != null) {
            this.launchedFromArgs = 111;
            str = String.format("%s (%s)", new Object[]{this.category.getCatName(), this.category.getContentName()});
        }
        showMessageText(str, true, null);
        this.recyclerView = new RecyclerView(getContext(), null);
        // -1 is MATCH_PARENT, so the list fills its parent in both directions.
        this.recyclerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        AdHelper.setup(getContext(), this.recyclerView, AdHelper.DEFAULT_CONFIG, 1, false);
        // Log the category only on first creation when opened with a category
        if (bundle == null && this.launchedFromArgs == 111) {
            final String categoryKey = this.category.getContentName() + "_" + this.category.getCatId();
            ToastHelper.logEvent("TopCatGames", "top_cat_" + categoryKey);
        }
        final GameAdapter gameAdapter = new GameAdapter();
        this.recyclerView.setAdapter(gameAdapter);
        // Touches on grid items go through a dispatcher that holds both this fragment and the
        // adapter.
        final GridTouchHelper gridTouchHelper = new GridTouchHelper(getContext(), this.recyclerView, new ActionDispatcher2(this, gameAdapter));
        this.recyclerView.addOnItemTouchListener(gridTouchHelper);
        return this.recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        final TopGamesObserver topGamesObserver = new TopGamesObserver(this, 0);
        // The empty array and the observer are wrapped together as the callback of the query.
        final SparseArray sparseArray = new SparseArray<>();
        DbRunner.queryAsync(ActionDispatcher.LOAD_TOP_GAMES, new ActionDispatcher2(sparseArray, topGamesObserver));
    }
}
