package api;

import app.billing.model.BaseResponse;

import gg.b_2;

import ig.c_2;
import ig.e_2;
import ig.o_2;

/**
 * getTrickRecord and markTrickRead send the same two keys, "dk" and "tr_id". setReadTime adds
 * "rd_tim".
 */
public interface TrickReadApi {

    @e_2
    @o_2("main.php")
    b_2<BaseResponse> getTrickRecord(@c_2("dk") String sessionKey, @c_2("tr_id") int trickId);

    @e_2
    @o_2("main.php")
    b_2<BaseResponse> setReadTime(@c_2("dk") String sessionKey, @c_2("tr_id") int trickId, @c_2("rd_tim") int readTime);

    @e_2
    @o_2("main.php")
    b_2<BaseResponse> markTrickRead(@c_2("dk") String sessionKey, @c_2("tr_id") int trickId);
}
