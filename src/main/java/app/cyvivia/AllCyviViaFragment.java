/*
 * Builds a tabbed pager of review screens, adding a tab only when its flag is present in the
 * reloaded special permissions. onCreateView first inflates the data binding and then calls
 * setupPages. setupPages needs that binding, because it reads the binding's viewPager and
 * tabLayout. It collects FragmentTab entries in a fixed order and hands them to
 * StateStore.setupTabs with the child fragment manager. It then selects the last tab.
 */
package app.cyvivia;

import androidx.databinding.DataBindingUtil;
import config.SpecialPermissions;

import analytics.AnalyticsEvent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.billing.model.FragmentTab;
import app.binding.TabPagerBinding;
import app.sylevan.ModeratorFragment;

import bytes.TrickBytesFragment;

import com.zenlavio.console.R;

import comments.GameCommentFragment;
import comments.TrickCommentFragment;

import fragments.BaseFragment;

import session.StateStore;

import prefs.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class AllCyviViaFragment extends BaseFragment {
    /**
     * Assigned in onCreateView before setupPages runs; setupPages depends on it for the pager and
     * the tab strip.
     */
    public TabPagerBinding binding;

    @Override
    public View onCreateView(LayoutInflater
    inflater, ViewGroup container, Bundle
    savedInstanceState) {
        showMessage(R.string.cyviVia, true, null);
        // Inflated with attachToParent false, so the fragment returns the root itself and the
        // framework attaches it.
        this.binding = (TabPagerBinding) DataBindingUtil.inflate(inflater, 2131558638, container, false, null);
        // Reflective creation failures are only printed, so the view is still returned even if the
        // pager never received its tabs.
        try {
            setupPages();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e2) {
            e2.printStackTrace();
        }
        return this.binding.getRoot();
    }

    public final void setupPages() throws java.lang.InstantiationException, IllegalAccessException {
        FragmentTab[] tabs;
        List<FragmentTab> list = new ArrayList<>();
        // Special permissions are reloaded before each flag check.
        SpecialPermissions.load();
        // Tabs are appended in a fixed order: game comments, commented tricks, the moderator tab,
        // then tricks bytes, each gated on its own flag.
        if (PreferenceHelper.hasFlag(SpecialPermissions.value, 4)) {
            FragmentTab currentTab = new FragmentTab(getString(R.string.newGameComments), GameCommentFragment.class.newInstance());
            list.add(currentTab);
        }
        SpecialPermissions.load();
        if (PreferenceHelper.hasFlag(SpecialPermissions.value, 3)) {
            FragmentTab currentTab2 = new FragmentTab(getString(R.string.newCommentedTricks), TrickCommentFragment.class.newInstance());
            list.add(currentTab2);
        }
        SpecialPermissions.load();
        if (PreferenceHelper.hasFlag(SpecialPermissions.value, 5)) {
            FragmentTab currentTab3 = new FragmentTab(getString(R.string.newVideos), ModeratorFragment.class.newInstance());
            list.add(currentTab3);
        }
        SpecialPermissions.load();
        if (PreferenceHelper.hasFlag(SpecialPermissions.value, 8)) {
            String title = getString(R.string.tricksBytes);
            FragmentTab currentTab4;
            // A tab whose fragment cannot be created is still added, as null.
            try {
                currentTab4 = new FragmentTab(title, TrickBytesFragment.class.newInstance());
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                currentTab4 = null;
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
                currentTab4 = null;
            }
            list.add(currentTab4);
        }
        // An empty list gives a zero-length array; otherwise the tabs are copied in insertion
        // order.
        if (list.size() == 0) {
            tabs = new FragmentTab[0];
        } else {
            tabs = (FragmentTab[]) list.toArray(new FragmentTab[list.size()]);
        }
        StateStore.setupTabs(getChildFragmentManager(), this.binding.viewPager, this.binding.tabLayout, tabs);
        // Opens on the last tab added; for example, with only flags 4 and 8 set there are two
        // tabs, and index 1, the tricks-bytes tab, is selected.
        this.binding.viewPager.setCurrentItem(tabs.length - 1);
    }

    /**
     * Both fields of the analytics event carry the same name.
     */
    @Override
    public AnalyticsEvent getTopicInfo() {
        return new AnalyticsEvent("AllCyviVia", "AllCyviVia");
    }
}
