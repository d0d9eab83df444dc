/*
 * Builds a trick detail screen: it reads a Trick, plus optional notification and comment-selection
 * ids, from the arguments, inflates a data-bound layout and fills a view pager with four
 * child-fragment tabs keyed by the trick. In right-to-left locales the tab order is reversed and
 * the starting index mirrored. Once the view exists, a TrickViewModel is fetched and its live data
 * are observed through TrickObserver instances, whose kind number picks the reaction. onCreateView
 * must run first, because onViewCreated and the observers use the trick, binding, notifId and
 * tabsHelper it sets.
 */
package app.trick;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsEvent;
import app.billing.model.FragmentTab;
import app.billing.model.ImageOptions;
import app.billing.model.TrickActionHandler;
import app.binding.TrickDetailBinding;
import app.comment.CommentListFragment;
import text.StringFormat;
import fragments.BaseFragment;
import app.gameinfo.SettingsCallback;
import gamelist.adapter.HomeActionDispatcher;
import app.settings3.LanguageHelper;
import session.StateStore;
import app.trick.stats.TrickStatsFragment;
import app.trick2.TrickFragment;
import app.sylevan.EmptyTricksFragment;

import com.zenlavio.console.activity.main.BundleFactory;
import com.zenlavio.console.helper.LiveDialogHolder;
import com.zenlavio.console.helper.StateViewUpdater;
import com.zenlavio.console.object.Trick;
import com.zenlavio.console.object.PriteMexFeature;
import com.zenlavio.console.page.trickStatList.PageDetails;

import java.util.Arrays;
import java.util.Collections;
import java.util.WeakHashMap;

import liveevent.EventBus;

public class TrickDetailFragment extends BaseFragment {
    public static final int DEFAULT_TAB = 0;
    public TrickDetailBinding binding;
    /**
     * Bound by the kind-2 TrickObserver to share-result events, with a kind-4 TrickObserver as its
     * dialog factory.
     */
    public final LiveDialogHolder<Void> dialogEvent = new LiveDialogHolder<>();
    public String trickSlug;
    public StateViewUpdater tabsHelper;
    public TrickViewModel viewModel;
    /**
     * Stays null unless the "notif_id" argument is non-zero.
     */
    public Integer notifId;

    /**
     * Sets no notification or selection id, so onCreateView reads both as 0 and keeps the first
     * tab.
     */
    public static TrickDetailFragment newInstance(Trick trick) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_key", trick);
        TrickDetailFragment id = new TrickDetailFragment();
        id.setArguments(bundle);
        return id;
    }

    /**
     * A null selectionCommentId leaves its key out, so it reads back as 0, the same as no
     * selection; a notifId of 0 is likewise treated as absent.
     */
    public static TrickDetailFragment newInstanceWithNotif(Trick trick, Integer selectionCommentId, int notifId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_key", trick);
        bundle.putInt("notif_id", notifId);
        if (selectionCommentId != null) {
            bundle.putInt("selection_comment_id", selectionCommentId.intValue());
        }
        TrickDetailFragment id = new TrickDetailFragment();
        id.setArguments(bundle);
        return id;
    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        // trickSlug is null until onCreateView runs, so an early call uses an empty string after
        // the prefix.
        return new AnalyticsEvent(StringFormat.format("tr_", this.trickSlug == null ? "" : this.trickSlug), "Trick");
    }

    /**
     * Reads this.trick, so it only works after onCreateView has set it; the likes page is a
     * TrickStatsFragment opened through EventBus rather than added as a tab.
     */
    public void openTrickLikes() {
        final Bundle bundle = BundleFactory.createBundle("arg_key", this.trick.getTrickId());
        bundle.putParcelable("page_details", new PageDetails(2131821282, 2131821007, "tr_lik_", "TrickLikes", "tr_lik_ls"));
        bundle.putParcelable("ref", new PriteMexFeature(6, "See Trick Likes"));
        final Fragment likesFragment = new TrickStatsFragment();
        likesFragment.setArguments(bundle);
        EventBus.openFragment(false, true, true, likesFragment);
    }

    public Trick trick;

    public final LiveDialogHolder<Void> actionEvent = new LiveDialogHolder<>();

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Both factories always set arguments, so getArguments() is non-null for fragments created
        // through them.
        this.trick = this.getArguments().getParcelable("arg_key");
        final int selectionCommentId = this.getArguments().getInt("selection_comment_id", 0);
        // A missing key reads as 0, so a real notification id of 0 cannot be told apart from none.
        final int notifIdArg = this.getArguments().getInt("notif_id");
        if (notifIdArg != 0) {
            this.notifId = notifIdArg;
        }
        this.trickSlug = this.trick.getGameName();
        final androidx.databinding.DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // attachToParent is false because the fragment manager attaches the returned root itself.
        this.binding = (TrickDetailBinding) DataBindingUtil.inflate(layoutInflater, 2131558674, viewGroup, false, null);
        this.binding.setGame(ImageOptions.defaultRounded());
        this.binding.setUser(this);
        // Using the view lifecycle stops bound live data from updating a destroyed view while the
        // fragment lives on.
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        final Trick trick = this.trick;
        // Built in a fixed order: trick, list, info, comments; the info tab alone gets
        // trick.getId() instead of getTrickId().
        final FragmentTab[] tabs = new FragmentTab[4];
        final String trickTitle = getString(2131821241);
        final Bundle trickArgs = BundleFactory.createBundle("arg_key", trick.getTrickId());
        final Fragment trickFragment = new TrickFragment();
        trickFragment.setArguments(trickArgs);
        tabs[0] = new FragmentTab(trickTitle, trickFragment);
        final String listTitle = getString(2131821243);
        final Bundle listArgs = BundleFactory.createBundle("arg_key", trick.getTrickId());
        final Fragment listFragment = new EmptyTricksFragment();
        listFragment.setArguments(listArgs);
        tabs[1] = new FragmentTab(listTitle, listFragment);
        final String infoTitle = getString(2131821242);
        final Bundle infoArgs = BundleFactory.createBundle("arg_key", trick.getId());
        final Fragment infoFragment = new app.main.TrickFragment();
        infoFragment.setArguments(infoArgs);
        tabs[2] = new FragmentTab(infoTitle, infoFragment);
        final String commentsTitle = getString(2131821240);
        final int trickId = trick.getTrickId();
        final Bundle commentsArgs = new Bundle();
        commentsArgs.putInt("arg_key", trickId);
        // Passes the selected comment on to the comments tab, 0 when none was given.
        commentsArgs.putInt("selection_comment_id", selectionCommentId);
        final Fragment commentsFragment = new CommentListFragment();
        commentsFragment.setArguments(commentsArgs);
        tabs[3] = new FragmentTab(commentsTitle, commentsFragment);
        if (LanguageHelper.isRtlLocale()) {
            // Arrays.asList is backed by the array, so this reverses tabs in place, giving
            // comments, info, list, trick.
            Collections.reverse(Arrays.asList(tabs));
        }
        final FragmentManager manager = getChildFragmentManager();
        // The child fragment manager makes the tab fragments belong to this fragment.
        StateStore.setupTabs(manager, this.binding.viewPager, this.binding.tabLayout, tabs);
        // Later updated by the kind-1 TrickObserver to show loading or error state in the toolbar
        // label and icon.
        this.tabsHelper = new StateViewUpdater(this.getContext(), this.binding.toolbarState.label, this.binding.toolbarState.icon);
        int currentItem = 0;
        if (selectionCommentId == 0) {
            currentItem = 0;
        } else {
            currentItem = 4;
        }
        if (LanguageHelper.isRtlLocale()) {
            final View tabLayout = this.binding.tabLayout;
            tabLayout.setLayoutDirection(0);
            // Mirrors the index to match the reversed tabs while the tab strip is forced
            // left-to-right (0 is LAYOUT_DIRECTION_LTR); index 0, the trick tab, becomes 3, where
            // that tab now sits.
            currentItem = 3 - currentItem;
        }
        // The pager already starts at 0, so only a non-zero index needs setting.
        if (currentItem != 0) {
            this.binding.viewPager.setCurrentItem(currentItem);
        }
        final int navigateTo = this.getArguments().getInt("navigate_to_page", 0);
        if (navigateTo != 0 && navigateTo == 9741) {
            // Cleared before opening so a recreated view with the same arguments does not open the
            // likes page again.
            this.getArguments().putInt("navigate_to_page", 0);
            this.openTrickLikes();
        }
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        // Scoped to the fragment, so the view model outlives view recreation.
        this.viewModel = new ViewModelProvider(this).get(TrickViewModel.class);
        final TrickActionHandler obj = new TrickActionHandler(this.trick, 3);
        // The state may not be set yet, so each handler runs only on a non-null snapshot.
        final TrickViewState f = this.viewModel.state.getValue();
        if (f != null) {
            obj.handle(f);
        }
        // notifId may still be null here.
        final SettingsCallback settingsCallback = new SettingsCallback(this.trick.getTrickId(), this.notifId, 3);
        final TrickViewState f2 = this.viewModel.state.getValue();
        if (f2 != null) {
            settingsCallback.apply(f2);
        }
        // 4 is View.INVISIBLE; the kind-1 observer makes the pager visible once the selected
        // action equals MenuItemSpec.empty().
        this.binding.viewPager.setVisibility(4);
        final TrickViewModel viewModel = this.viewModel;
        this.binding.setTrick(viewModel.trick);
        // Kinds 0 to 3 route the trick, selected action, share result and report result to their
        // branches in TrickObserver.onChanged.
        this.viewModel.trick.observe(this.getViewLifecycleOwner(), new TrickObserver(this, 0));
        this.viewModel.selectedAction.observe(this.getViewLifecycleOwner(), new TrickObserver(this, 1));
        this.viewModel.refreshSignal.observe(this.getViewLifecycleOwner(), HomeActionDispatcher.loadRandom);
        this.viewModel.shareResult.observe(this.getViewLifecycleOwner(), new TrickObserver(this, 2));
        this.viewModel.reportResult.observe(this.getViewLifecycleOwner(), new TrickObserver(this, 3));
    }
}
