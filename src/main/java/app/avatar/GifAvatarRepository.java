/*
 * Holds the data sources for the GIF avatar list: a pager of avatar items, a user request, and a
 * loading state derived from that request. The constructor starts a refresh of the pager with a
 * page size of 30, so creating the repository also starts loading.
 */
package app.avatar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.zenlavio.console.activity.main.FrameSetParser;
import com.zenlavio.console.activity.main.MainTaskRouter;
import com.zenlavio.console.object.User;

import app.dispatch.ValueMapper;

import app.billing.model.AvatarItem;
import app.billing.model.ResourceMessage;

import net.ellazo.ApiLiveData;
import net.ellazo.PositionedValue;

import app.paging.ItemPager;

import app.state.UserRequirement;

public class GifAvatarRepository {
    public ItemPager<AvatarItem, Void> avatarCache;
    public final LiveData<PositionedValue<Boolean>> loadingState;
    public ApiLiveData<User> user;

    public GifAvatarRepository() {
        this.avatarCache = new ItemPager<>();
        this.user = new ApiLiveData<>(UserRequirement.ONLY_USERTOKEN, true, ResourceMessage.defaultMessage(), 12, true);
        this.avatarCache.refresh(false, 30, UserRequirement.ONLY_USERTOKEN, null, FrameSetParser.VARIANT_0, MainTaskRouter.VARIANT_0, null);
        // loadingState is derived from user rather than stored, so each new value of the user
        // request gives a new mapped loading value while it is observed.
        this.loadingState = Transformations.map(this.user, (kotlin.jvm.functions.Function1) ValueMapper.MAPPER_3::apply);
    }

}
