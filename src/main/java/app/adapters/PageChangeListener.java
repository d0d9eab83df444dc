package app.adapters;

import androidx.viewpager2.widget.ViewPager2;

import com.zenlavio.console.object.TrickWithMainText;

/**
 * owner is a MainTextAdapter or a ViewPager2, depending on the constructor. onPagerActiveChanged
 * casts it to MainTextAdapter, so only instances made by the first constructor may receive that
 * call.
 */
public final class PageChangeListener implements ViewPager2.g_2, MainTextAdapter.CheckListener {
    public final Object owner;
    public final int second;
    /**
     * first holds the page index and second the page count.
     */
    public final int first;

    @Override
    public void onPagerActiveChanged(boolean active) {
        MainTextAdapter owner = (MainTextAdapter) this.owner;
        int index = this.first;
        int totalPages = this.second;
        if (active) {
            owner.header.reset();
        }
        // Only the last page clears the checks, and only on becoming inactive. With 3 pages, that
        // is index 2.
        if (index == totalPages - 1 && !active) {
            for (TrickWithMainText item : owner.items) {
                item.setChecked(false);
            }
        }
    }

    public PageChangeListener(MainTextAdapter adapter, int index, int totalCount) {
        this.owner = adapter;
        this.first = index;
        this.second = totalCount;
    }

    public PageChangeListener(int index, int totalCount, ViewPager2 pager) {
        this.first = index;
        this.second = totalCount;
        this.owner = pager;
    }
}
