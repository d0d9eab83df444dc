package api;

import app.billing.model.SyncResponse;

import gg.b_2;

import ig.c_2;
import ig.e_2;
import ig.o_2;

/**
 * Boxed Integer fields can be passed null. The int and long fields always carry a value, and
 * "l_mId" is a long, as in sendMessage.
 */
public interface ProfileUpdateApi {
    @e_2
    @o_2("main.php")
    b_2<SyncResponse> updateProfile(
            @c_2("dk") String sessionKey,
            @c_2("l_mId") long lastMessageId,
            @c_2("tdat") String tdatToken,
            @c_2("fav_games") String favoriteGames,
            @c_2("req_games_pkgs") Integer requiredGamePackages,
            @c_2("not_id") Integer notificationId,
            @c_2("ap_forg") int appForeground,
            @c_2("tr_jdg_dport_id") Integer fensaNexId,
            @c_2("scs") int source
    );

}
