/*
 * Shows the console list in a RecyclerView built in code rather than inflated from a layout.
 * onCreateView creates the view, sets a ConsoleGridAdapter, applies the ad helper and adds a touch
 * helper that passes touches on the list to an ActionDispatcher holding this fragment and the
 * adapter. onViewCreated then gets the consoles LiveData from ConsolesViewModel and observes it
 * through a MultiCallback tied to this fragment for the lifetime of the view.
 */
package app.consoles;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsEvent;

import app.adapters.ConsoleGridAdapter;
import app.data.DbRunner;
import app.dispatch.MultiCallback;

import com.zenlavio.console.activity.main.ActionDispatcher;

import fragments.BaseFragment;

import app.ads.AdHelper;

import queries.ConsoleQuery;

import app.touch.GridTouchHelper;

/**
 * A fragment representing a list of Items.
 */
// a fragment to show all consoles
public class ConsolesFragment extends BaseFragment {

    public static final int DEFAULT_INDEX = 0;
    public static final int counter = 0;

    public RecyclerView recyclerView;

    /**
     * Mandatory constructor
     */
    public ConsolesFragment() {
    }

    /*Lifecycle Methods*/

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Called to do basic initial setup for the Fragments's UI.
     * @return the created list view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        showMessageText(null, false, null);

        // A value of -1 for both width and height is ViewGroup.LayoutParams.MATCH_PARENT, so the
        // list fills its container.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);

        recyclerView = new RecyclerView(getContext(), null);
        recyclerView.setLayoutParams(params);
        AdHelper.setup(getContext(), recyclerView, AdHelper.DEFAULT_CONFIG, 1, false);

        ConsoleGridAdapter adapter = new ConsoleGridAdapter();
        recyclerView.setAdapter(adapter);

        ActionDispatcher listener = new ActionDispatcher(this, adapter);
        GridTouchHelper touchListener = new GridTouchHelper(getContext(), recyclerView, listener);
        recyclerView.addOnItemTouchListener(touchListener);

        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // ViewModelProvider(this) scopes the model to this fragment, so the same instance comes
        // back after the view is recreated, along with its consoles field.
        ConsolesViewModel viewModel = new ViewModelProvider(this).get(ConsolesViewModel.class);
        // The query runs only while the model holds no list; once the model holds one, it is
        // reused instead of being queried again.
        if (viewModel.consoles == null) {
            viewModel.consoles = (LiveData) DbRunner.queryNow(ConsoleQuery.GAME);
        }

        // register to receive list for updates
        viewModel.consoles.observe(getViewLifecycleOwner(), new MultiCallback(this));
    }

    /*Other Methods*/

    @Override
    public AnalyticsEvent getTopicInfo() {
        return new AnalyticsEvent("Consoles", "Consoles");
    }

}
