/*
 * Holds the state of a games listing. Game type, filter query, sort order and total count feed
 * page requests. LiveData holders wrap the selected game, the menu lists and the filter options,
 * and a pager drives paging.
 */
package app.filter;

import androidx.lifecycle.MutableLiveData;

import app.billing.model.MenuItem2;
import app.paging.ListItemPager;
import app.state2.FlaggedLiveData;

import com.zenlavio.console.object.Game;
import com.zenlavio.console.object.SortOrFilterByObject;

import java.util.List;

public class GamesViewModel {

	public int           gameType;
	public String        filterQuery;
	public int           sortOrder;
	/**
	 * Each holder starts with a FlaggedLiveData over null, so getValue() is non-null until it is
	 * replaced; GamesActionListener writes the tapped game into gameResource's holder.
	 */
	public final MutableLiveData<FlaggedLiveData<Game>> gameResource = new MutableLiveData<>(new FlaggedLiveData<>(null));
	public final MutableLiveData<FlaggedLiveData<List<MenuItem2>>> listResource = new MutableLiveData<>(new FlaggedLiveData<>(null));
	public final MutableLiveData<FlaggedLiveData<SortOrFilterByObject[]>> filterResource = new MutableLiveData<>(new FlaggedLiveData<>(null));
	public final ListItemPager<Game, Void> pager = new ListItemPager<>();
	/**
	 * Starts at 0 and is sent as the last argument of every page request.
	 */
	public final MutableLiveData<Integer> totalCount;

	public GamesViewModel() {
		new MutableLiveData<>(new FlaggedLiveData<>(null));
		totalCount = new MutableLiveData<>(0);
	}
}
