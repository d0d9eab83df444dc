/*
 * Declares one Retrofit form POST to main.php that sends the caller's state in a single request:
 * the primitive "l_mId", "ap_forg" and "scs" are always included, and every other field only when
 * non-null.
 */
package api;

import app.billing.model.SyncResponse;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ProfileUpdateApi {
    @FormUrlEncoded
    @POST("main.php")
    Call<SyncResponse> updateProfile(
            @Field("dk") String sessionKey,
            @Field("l_mId") long lastMessageId,
            @Field("tdat") String tdatToken,
            @Field("fav_games") String favoriteGames,
            @Field("req_games_pkgs") Integer requiredGamePackages,
            @Field("not_id") Integer notificationId,
            @Field("ap_forg") int appForeground,
            @Field("tr_jdg_dport_id") Integer fensaNexId,
            @Field("scs") int source
    );

}
