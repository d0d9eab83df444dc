/*
 * Mutable state of a top-games screen: the current page number, a pager of Game results and the
 * category names passed in.
 */
package app.topgames;

import android.util.SparseArray;

import app.paging.ItemPager;

import com.zenlavio.console.object.Game;

public class TopGamesState {
    public int pageNumber;
    public final ItemPager<Game, Void> gameResults = new ItemPager<>();
    public SparseArray<String> categoryNames;

    public TopGamesState(SparseArray<String> sparseArray) {
        this.categoryNames = sparseArray;
    }
}
