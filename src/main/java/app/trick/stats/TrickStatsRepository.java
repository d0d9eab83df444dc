/*
 * Owns the paged loader and the stats LiveData for one trick's statistics, and starts loading as
 * soon as it is constructed. The loader requests pages of 50 using a query built from the trick
 * code and argument key. It also receives this repository through a TaskDispatcher.
 */
package app.trick.stats;

import androidx.lifecycle.MutableLiveData;

import app.billing.model.MoreInfo;
import app.billing.model.UserProfile;
import app.main.ContentQuery;
import app.paging.ItemPager;
import app.ringtones.TaskDispatcher;
import app.state.UserRequirement;
import app.trick2.TaskActions;

public class TrickStatsRepository {

    public ItemPager<UserProfile, MoreInfo> statsLoader = new ItemPager<>();
    public MutableLiveData<MoreInfo> statsData = new MutableLiveData<>();

    public TrickStatsRepository(String trickCode, int detailsId, int argumentKey) {
        statsLoader.refreshWithListener(true, 50, UserRequirement.USERTOKEN_OR_TEMPCODE, null,
                new ContentQuery(trickCode, argumentKey, 50), new TaskActions(detailsId, 1), null, new TaskDispatcher(this));
    }
}
