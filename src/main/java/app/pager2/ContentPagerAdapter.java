/*
 * Feeds a fixed array of tabs to a ViewPager, using each tab's tag as its page title and its
 * stored fragment as the page.
 */
package app.pager2;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.billing.model.FragmentTab;

public class ContentPagerAdapter extends FragmentStatePagerAdapter {
    public FragmentTab[] pages;

    public ContentPagerAdapter(FragmentManager fm, FragmentTab[] pages) {
        // Behavior 1 is FragmentStatePagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
        // the visible page is resumed.
        super(fm, 1);
        this.pages = pages;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages[position].tag;
    }

    @Override
    public Fragment getItem(int position) {
        // The same stored fragment is returned each time rather than a new one, so the array owns
        // the fragments.
        return pages[position].fragment;
    }

    @Override
    public int getCount() {
        // A null array reports zero pages, so the pager asks for no position.
        return pages != null ? pages.length : 0;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            // NullPointerException and IllegalStateException from committing the pending fragment
            // transaction are swallowed, so a failed update leaves the pages as they are instead
            // of crashing.
            super.finishUpdate(container);
        } catch (NullPointerException | IllegalStateException ignored) {
        }
    }
}
