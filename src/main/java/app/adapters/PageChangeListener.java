package app.adapters;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.zenlavio.console.object.TrickWithMainText;

/**
 * owner is a MainTextAdapter or a ViewPager2, depending on the constructor. onChecked
 * casts it to MainTextAdapter, so only instances made by the first constructor may receive that
 * call.
 */
public final class PageChangeListener implements ViewPager2.PageTransformer, MainTextAdapter.CheckListener {
    public final Object owner;
    public final int second;
    /**
     * first holds the page index and second the page count.
     */
    public final int first;

    @Override
    public void onChecked(boolean active) {
        MainTextAdapter owner = (MainTextAdapter) this.owner;
        int index = this.first;
        int totalPages = this.second;
        if (active) {
            owner.header.uncheckAll();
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

    /**
     * For the pager: first is the current page's horizontal margin and second how much of the next
     * page shows, so each page is pulled toward the current one by their sum per page of distance.
     */
    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(-(first + second) * position);
    }

    public PageChangeListener(int index, int totalCount, ViewPager2 pager) {
        this.first = index;
        this.second = totalCount;
        this.owner = pager;
    }
}
