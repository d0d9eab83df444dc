/*
 * Builds the network call that fetches a user by the id of a given avatar, sending the stored user
 * token.
 */
package app.avatar;

import api.MainApi;

import retrofit2.Call;

import app.billing.model.AvatarItem;

import net.ellazo.ApiLiveData;

import session.StateStore;

public final class GifAvatarRequestFactory implements ApiLiveData.ServiceCallFactory {
    public final AvatarItem avatar;

    public GifAvatarRequestFactory(AvatarItem avatar, int type) {
        this.avatar = avatar;
    }

    @Override
    public Call createCall(MainApi api) {
        AvatarItem avatar = this.avatar;
        // The avatar is read only when the call is created, so a null avatar fails here rather
        // than in the constructor.
        return api.getUserByAvatarId("chs_gf_av", StateStore.getUserToken(), avatar.getId());
    }
}
