/*
 * Shows a refreshable, paged comment list in a RecyclerView, with subclasses choosing the item
 * type, the view model, whether sorting applies and whether a toggle-button header sits above the
 * list. onCreateView inflates the layout, builds the ConsoleListAdapter, chains the optional
 * header and the list into a ViewPagerHelper and hooks pull-to-refresh to a CommentObserver.
 * onViewCreated then gets the view model, observes its status and paged list, and starts a load
 * through the current CommentLoader. The observers registered in onViewCreated use binding and
 * adapterHolder, so they rely on onCreateView having run first.
 */
package comments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.MainTaskDispatcher;

import app.adapters.ConsoleListAdapter;
import app.adapters.SingleBindingAdapter;
import app.ads.AdHelper;
import analytics.AnalyticsEvent;
import app.binding.ListFragmentBinding;
import app.binding.ToggleGroupBinding3;
import app.comments.CommentActionListener;
import app.dispatch.TaskDispatcher;
import app.model3.ListItem;
import refresh.PagerCallbacks;
import app.viewpager.ViewPagerAdapter;
import app.viewpager.ViewPagerHelper;
import fragments.BaseFragment;
import gamelist.adapter.ItemChangeRelay;

import java.util.ArrayList;

public abstract class CommentListFragment<T extends ListItem> extends BaseFragment

{
    /**
     * Set only in onViewCreated and null before it; CommentObserver.onRefresh and ToggleListener
     * read its source.
     */
    public CommentViewModel<T> viewModel;
    public static final int DEFAULT_VALUE;
    public static final int counter = 0;
    public ListFragmentBinding binding;
    /**
     * Stays null when hasTrickSection returns false, because the header is then never inflated.
     */
    public ToggleGroupBinding3 trickBinding;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Receives each PagedList that CommentObserver submits when the view model's state changes.
     */
    public ConsoleListAdapter<T> adapterHolder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ListFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.all_comments_layout, container, false);

        // The header is inflated unattached because the ViewPagerHelper places it as the first
        // section of the list.
        if(hasTrickSection()) {
            trickBinding = (ToggleGroupBinding3) DataBindingUtil.inflate(inflater, R.layout.all_comments_top_buttons, container, false);
            trickBinding.toggleGroup.addOnButtonCheckedListener(new ToggleListener(this));
        }

        this.adapterHolder = new ConsoleListAdapter<>(getContext(), isSortable(), new CommentActionListener(this));

        Context context = getContext();
        AdHelper.setup(context, binding.recyclerView, AdHelper.DEFAULT_CONFIG, LinearLayout.VERTICAL, false);
        RecyclerView.Adapter adapter;

        // Order matters: the header section is added first so it sits above the comments.
        ArrayList<ViewPagerAdapter> objects = new ArrayList<>();
        if(hasTrickSection())
            objects.add(new ViewPagerAdapter(new SingleBindingAdapter(trickBinding)));
        objects.add(new ViewPagerAdapter(adapterHolder, AdHelper.DEFAULT_CONFIG));

        ViewPagerHelper helper = new ViewPagerHelper(binding.recyclerView, LinearLayout.VERTICAL, objects.toArray(new ViewPagerAdapter[0]));

        adapter = adapterHolder;


        final app.ringtones.TaskDispatcher dispatcher = new app.ringtones.TaskDispatcher(helper);
        // The relay is registered on the comment adapter itself, so its change notifications go to
        // a dispatcher that wraps the combined helper.
        adapter.registerAdapterDataObserver(
                new ItemChangeRelay(dispatcher));
        binding.fab.setVisibility(View.GONE);

        // A swipe calls CommentObserver.onRefresh, which refreshes the current loader's pager.
        PagerCallbacks.attach(binding.refreshLayout, getContext(), new CommentObserver(this, 1));

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {

        viewModel = createViewModel();

        viewModel.status.observe(getViewLifecycleOwner(), TaskDispatcher.DISPATCHER_4);

        // Each non-null PagedList is handed to adapterHolder and ends the refresh spinner.
        viewModel.state.observe(getViewLifecycleOwner(), new CommentObserver(this, 0));

        // Initial load uses a false flag, the same call ToggleListener makes with true when
        // button_filter_2 is checked; nothing loads if source holds no loader.
        CommentLoader loader = viewModel.source.getValue();
        MainTaskDispatcher dispatcher = new MainTaskDispatcher(false, 8);
        if (loader != null)
            dispatcher.handle(loader);
    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        // Null makes BaseFragment.onResume skip the screen-view log.
        return null;
    }

    public abstract boolean hasTrickSection();

    public abstract boolean isSortable();

    /**
     * Called on each onViewCreated; both subclasses scope the model to the parent fragment, so it
     * outlives this fragment's view.
     */
    public abstract CommentViewModel<T> createViewModel();
}
