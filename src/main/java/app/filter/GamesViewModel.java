package app.filter;

import androidx.lifecycle.v_2;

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
	 * Each holder starts wrapping a FlaggedLiveData of null; onChanged later stores a game in
	 * gameResource.
	 */
	public final v_2<FlaggedLiveData<Game>> gameResource = new v_2<>(new FlaggedLiveData<>(null));
	public final v_2<FlaggedLiveData<List<MenuItem2>>> listResource = new v_2<>(new FlaggedLiveData<>(null));
	public final v_2<FlaggedLiveData<SortOrFilterByObject[]>> filterResource = new v_2<>(new FlaggedLiveData<>(null));
	public final ListItemPager<Game, Void> pager = new ListItemPager<>();
	public final v_2<Integer> totalCount;

	public GamesViewModel() {
		new v_2<>(new FlaggedLiveData<>(null));
		// totalCount starts at 0 and is sent with every page request.
		totalCount = new v_2<>(0);
	}
}
