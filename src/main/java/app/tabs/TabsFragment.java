/*
 * Builds a two-tab pager screen. It shows a message, inflates the pager layout through data
 * binding, and creates one self-tricks fragment and one user-tricks fragment as tabs. It hands
 * these to StateStore.setupTabs with the child fragment manager, then opens on the last tab.
 */
package app.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.TabPagerBinding;
import app.billing.model.FragmentTab;
import session.StateStore;
import analytics.AnalyticsEvent;
import app.sylevan.SelfTricksFragment;
import app.sylevan.UserTricksFragment;

import fragments.BaseFragment;

public class TabsFragment extends BaseFragment {
    public TabPagerBinding binding;

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        this.showMessage(2131820975, true, null);
        this.binding = (TabPagerBinding) DataBindingUtil.inflate(layoutInflater, 2131558638, viewGroup, false, null);
        // Stays empty if creating either fragment by reflection throws, and setupTabs then
        // receives no tabs.
        FragmentTab[] array = new FragmentTab[0];
        try {
            array = new FragmentTab[]{new FragmentTab(this.getString(2131820646), SelfTricksFragment.class.newInstance()), new FragmentTab(this.getString(2131820730), UserTricksFragment.class.newInstance())};
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (java.lang.InstantiationException ex2) {
            ex2.printStackTrace();
        }
        StateStore.setupTabs(this.getChildFragmentManager(), this.binding.viewPager, this.binding.tabLayout, (FragmentTab[]) ((Object[]) array));
        // Selects the last tab: with the two tabs built above, 2 - 1 opens index 1, the user
        // tricks tab.
        this.binding.viewPager.setCurrentItem(array.length - 1);
        return this.binding.getRoot();
    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        // Gives no analytics event for this screen.
        return null;
    }
}
