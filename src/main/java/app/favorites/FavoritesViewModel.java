/*
 * State behind the favorites screen: two ItemPagers for the favorites list and for search results,
 * the selected tab, an API LiveData mapped into a boolean stream, and a game list that starts
 * empty. search stores the query and the refreshing flag that FavoritesSource reads, then loads
 * the search pager.
 */
package app.favorites;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.billing.model.BaseResponse;
import app.billing.model.ResourceMessage;

import app.dispatch.ResultMapper;

import app.paging.ItemPager;

import app.state.UserRequirement;

import com.zenlavio.console.helper.ObjectUtils;
import com.zenlavio.console.object.GameTitle;

import gamelist.adapter.ActionDispatcher;

import net.ellazo.ApiLiveData;

import java.util.ArrayList;
import java.util.List;

public class FavoritesViewModel {
    public final ItemPager<GameTitle, Void> favoritesLoader = new ItemPager<>();
    public final ItemPager<GameTitle, Void> searchLoader = new ItemPager<>();
    public final MutableLiveData<Integer> selectedTab = new MutableLiveData<>();
    public final ApiLiveData<BaseResponse> pager;
    public String query = null;
    public boolean refreshing;
    public final MutableLiveData<List<GameTitle>> gamesLiveData;
    public final LiveData<Boolean> pagingLiveData;

    public FavoritesViewModel() {
        this.gamesLiveData = new MutableLiveData<>(new ArrayList<>());
        this.pager = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, true, ResourceMessage.defaultMessage(), 12, true);
        this.pagingLiveData = Transformations.map(this.pager, (kotlin.jvm.functions.Function1) ResultMapper.MAPPER_2::apply);
    }

    /**
     * The fields are written before load because both FavoritesSource instances read query and
     * refreshing from this object. Restart is true only when ObjectUtils.equalsSafe reports a
     * different query, so repeating the same query passes false.
     */
    public final void search(String query, boolean refresh) {
        boolean queryChanged = !ObjectUtils.equalsSafe(this.query, query);
        this.query = query;
        this.refreshing = refresh;
        ItemPager<GameTitle, Void> itemPager = searchLoader;
        boolean restart = queryChanged;
        itemPager.load(restart,
                60, UserRequirement.ONLY_USERTOKEN, null, new FavoritesSource(this, 0), new FavoritesSource(this, 1),
                ActionDispatcher.clearCache, null);
    }

}
