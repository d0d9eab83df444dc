package app.ranking;

import app.paging.ItemPager;

import com.zenlavio.console.object.RankingCat;

// Holds the pager of ranking categories.
public class TopGamesCatState {
    /**
     * Each state object owns one pager. The view model creates one state at construction.
     */
    public final ItemPager<RankingCat, Void> catList = new ItemPager<>();
}
