/*
 * Sets up two ApiLiveData sources and mapped views of them for the rewards screen. The ad item
 * source is started immediately with startIfIdle on DISPATCHER_1, and its data is mapped through
 * ItemMappers.ITEMS. The user source is created but not started here, and it is mapped to
 * ThemeColors through ValueExtractor.FIELD_D. Transformations.map applies a mapping only while the
 * mapped LiveData is observed.
 */
package app.rewards;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.ads.AdItem;
import app.billing.model.DataResponse;
import app.billing.model.ResourceMessage;
import app.database.ItemMappers;
import app.database.ValueExtractor;
import app.dispatch.TaskDispatcher;
import app.state.MenuItemSpec;
import app.state.UserRequirement;

import com.zenlavio.console.object.ThemeColors;
import com.zenlavio.console.object.User;

import java.util.List;

import net.ellazo.ApiLiveData;

public class RewardRepository {
    public final ApiLiveData<DataResponse<List<AdItem>>> itemsSource;

    public final LiveData<List<AdItem>> items;
    public final ApiLiveData<User> userSource;

    public final LiveData<ThemeColors> colors;

    public RewardRepository() {
        // The item source accepts either a user token or a temporary code.
        ApiLiveData<DataResponse<List<AdItem>>> apiLiveData = new ApiLiveData<>(UserRequirement.USERTOKEN_OR_TEMPCODE, true, ResourceMessage.defaultMessage(), 12, true);
        this.itemsSource = apiLiveData;
        this.items = Transformations.map(apiLiveData, ItemMappers.ITEMS);
        apiLiveData.startIfIdle(TaskDispatcher.DISPATCHER_1);
        // The user source requires a user token and gives no default message.
        ApiLiveData<User> apiLiveData2 = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, false, (MenuItemSpec) null, 12, false);
        this.userSource = apiLiveData2;
        this.colors = Transformations.map(apiLiveData2, (kotlin.jvm.functions.Function1) ValueExtractor.FIELD_D::apply);
    }
}
