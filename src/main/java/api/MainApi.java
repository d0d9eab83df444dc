package api;

import com.zenlavio.console.object.Game;
import com.zenlavio.console.object.GameComment;
import com.zenlavio.console.object.GameTitle;
import com.zenlavio.console.object.RankingCat;
import com.zenlavio.console.object.Ringtone;
import com.zenlavio.console.object.Trick;
import com.zenlavio.console.object.TrickComment;
import com.zenlavio.console.object.TrickMainContent;
import com.zenlavio.console.object.User;
import com.zenlavio.console.object.Wallpaper;
import com.zenlavio.console.object.fensaNex.FensaNexHelpPack;

import app.ads.AdInfoList;
import app.ads.AdItem;
import app.billing.model.AvatarItem;
import app.billing.model.BaseResponse;
import app.billing.model.ConfigResponse;
import app.billing.model.ConsoleListResponse;
import app.billing.model.DataResponse;
import app.billing.model.DataWrapper;
import app.billing.model.ExperienceResponse;
import app.billing.model.ExtendedPagedResponse;
import app.billing.model.GameWrapper;
import app.billing.model.GamesResponse;
import app.billing.model.JsonResponse;
import app.billing.model.MoreInfo;
import app.billing.model.PagedResponse;
import app.billing.model.PaymentInfo;
import app.billing.model.PaymentRecord;
import app.billing.model.PromoItem;
import app.billing.model.PurchaseRecord;
import app.billing.model.PurchaseResponse;
import app.billing.model.StickerItem;
import app.billing.model.SyncResponse;
import app.billing.model.TotalResponse;
import app.billing.model.UserPlan;
import app.billing.model.UserProfile;
import app.billing.model.VerificationResponse;
import app.data.section.HomeData;
import app.faq3.AnsweredQuestion;
import app.faq3.FaqResponse;
import app.faq3.Question;
import app.model2.TrickData;
import app.model2.TrickResult;
import app.vip.VipPlanResponse;
import vip.VipInfo;

import uf.d0_2;
import uf.v_2;

import gg.b_2;

import ig.c_2;
import ig.e_2;
import ig.l_2;
import ig.o_2;
import ig.q_2;

import java.util.List;

/**
 * Every method targets the same "main.php" path and sends the session key under "dk". The quoted
 * strings are the keys that are sent. Renaming a Java parameter changes nothing, but editing a key
 * string changes the request.
 */
public interface MainApi {
    /**
     * "wmr" carries the offset and "piece_sz" the page size, the same pair used by every paged
     * call here. "tdat" is an int in this method but a String in fetchTdatToken and others, so
     * callers must pass the type each method declares.
     */
    @e_2
    @o_2("main.php")
    b_2<PagedResponse<Game, Void>> listGames(@c_2("scs") int source, @c_2("dk") String sessionKey, @c_2("tdat") int tdatToken, @c_2("wmr") int offset, @c_2("piece_sz") int pageSize);

    @e_2
    @o_2("main.php")
    b_2<BaseResponse> setSelectedItem(@c_2("dk") String sessionKey, @c_2("uft_id") int uftId, @c_2("sel_i") int selectedIndex);

    /**
     * Both trickId and uftId are boxed, so either may be null. source is a primitive and is always
     * supplied.
     */
    @e_2
    @o_2("main.php")
    b_2<Trick> fetchTrick(@c_2("dk") String sessionKey, @c_2("tr_id") Integer trickId, @c_2("uft_id") Integer uftId, @c_2("not_id") Integer notificationId, @c_2("scs") int source);

    @e_2
    @o_2("main.php")
    b_2<VerificationResponse> fetchTdatToken(@c_2("dk") String sessionKey, @c_2("tdatk") String tdatKey, @c_2("tdat") String tdatToken);

    @e_2
    @o_2("main.php")
    b_2<Game> getGame(@c_2("scs") int source, @c_2("dk") String sessionKey, @c_2("ga_id") int gameId, @c_2("not_id") Integer notificationId);

    @e_2
    @o_2("main.php")
    b_2<User> getUserByCredential(@c_2("scs") int source, @c_2("dk") String sessionKey, @c_2("credent") String credential, @c_2("pd") String password);

    @e_2
    @o_2("main.php")
    b_2<DataResponse<VipInfo>> getCouponInfo(@c_2("dk") String sessionKey, @c_2("cupn_cd") String couponCode);

    /**
     * This method keys the trick id as "trid", while fetchTrick, reportTrick and others use
     * "tr_id". Copy the key from the matching method rather than assuming one spelling.
     */
    @e_2
    @o_2("main.php")
    b_2<TrickMainContent> getTrickMainContent(@c_2("dk") String sessionKey, @c_2("trid") int trickId, @c_2("tdat") String tdatToken, @c_2("cl_api") Integer clientApi, @c_2("scs") int source);

    @e_2
    @o_2("main.php")
    b_2<DataResponse<VipPlanResponse>> listReferrals(@c_2("dk") String sessionKey, @c_2("scs") int source, @c_2("ref") int referralId);

    @e_2
    @o_2("main.php")
    b_2<DataResponse<JsonResponse>> listBonuses(@c_2("dk") String sessionKey, @c_2("u_id") int userId, @c_2("typ") int type, @c_2("bn_dur") Integer bonusDuration, @c_2("to_rm_parts") String toRemoveParts);

    /**
     * Here "i" is an int, but getUserById sends "i" as a String. The same key carries different
     * types per method.
     */
    @e_2
    @o_2("main.php")
    b_2<BaseResponse> getTrickDetail(@c_2("dk") String sessionKey, @c_2("i") int index, @c_2("tr_id") int trickId);

    @e_2
    @o_2("main.php")
    b_2<BaseResponse> logAdEvent(@c_2("dk") String sessionKey, @c_2("log_typ") int logType, @c_2("order_id") int orderId, @c_2("pos") int position, @c_2("ad_log_data") String adLogData);

    /**
     * Every value here is a d0_2 part rather than a plain String or int. The files list is the
     * only part declared without a key string.
     */
    @l_2
    @o_2("main.php")
    b_2<BaseResponse> uploadTrick(@q_2("dk") d0_2 sessionKey, @q_2("trid") d0_2 trickId, @q_2("un") d0_2 userName, @q_2("ga_id") d0_2 gameId, @q_2("gaIsNew") d0_2 gameIsNew, @q_2("di") d0_2 dataId, @q_2("tr_n") d0_2 trickName, @q_2("m_tx") d0_2 messageText, @q_2 List<v_2.b_2> files, @q_2("s_tx") d0_2 summaryText, @q_2("pub_dly_sec") d0_2 publishDelaySec);

    @e_2
    @o_2("main.php")
    b_2<BaseResponse> addGameTitle(@c_2("dk") String sessionKey, @c_2("ga_tit_id") int gameTitleId, @c_2("add") int addFlag);

    @e_2
    @o_2("main.php")
    b_2<PagedResponse<GameTitle, Void>> getGameTitles(@c_2("scs") int source, @c_2("dk") String sessionKey, @c_2("wmr") Integer offset, @c_2("piece_sz") int pageSize, @c_2("schkw") String searchKeyword);

    @e_2
    @o_2("main.php")
    b_2<BaseResponse> deleteItem(@c_2("dk") String sessionKey, @c_2("id") int itemId);

    @e_2
    @o_2("main.php")
    b_2<PagedResponse<PaymentRecord, TotalResponse>> listTrickPieces(@c_2("dk") String sessionKey, @c_2("tr_id") int trickId, @c_2("scs") int source, @c_2("wmr") int offset, @c_2("piece_sz") int pageSize);

    @e_2
    @o_2("main.php")
    b_2<GamesResponse> getTrickRating(@c_2("dk") String sessionKey, @c_2("tr_id") Integer trickId);

    /**
     * "l_mId" is a long, so ids past the int range still fit. referralId is boxed and may be null.
     */
    @e_2
    @o_2("main.php")
    b_2<SyncResponse> sendMessage(@c_2("dk") String sessionKey, @c_2("snd") int sender, @c_2("mTi") String messageTitle, @c_2("mBd") String messageBody, @c_2("mKv") String messageKeyValue, @c_2("ref") Integer referralId, @c_2("l_mId") long lastMessageId);

    @e_2
    @o_2("main.php")
    b_2<PurchaseResponse> fetchTdatInfo(@c_2("dk") String sessionKey, @c_2("tdat") String tdatToken);

    @e_2
    @o_2("main.php")
    b_2<User> getUserById(@c_2("dk") String sessionKey, @c_2("i") String userIdentifier);

    @e_2
    @o_2("main.php")
    b_2<User> getUserByApi(@c_2("scs") int source, @c_2("dk") String sessionKey, @c_2("tdat") int tdatToken, @c_2("cl_api") int clientApi);

    @e_2
    @o_2("main.php")
    b_2<User> getUserByAvatarId(@c_2("dk") String sessionKey, @c_2("scs") int source, @c_2("gf_av_id") int favoriteAvatarId);

    @e_2
    @o_2("main.php")
    b_2<DataResponse<List<Question>>> searchTags(@c_2("dk") String sessionKey, @c_2("schkw") String searchKeyword, @c_2("tag_id") Integer tagId);

    @e_2
    @o_2("main.php")
    b_2<VerificationResponse> fetchLoginToken(@c_2("dk") String sessionKey, @c_2("credent") String credential, @c_2("tkn") String token);

    @e_2
    @o_2("main.php")
    b_2<ExtendedPagedResponse<Trick, GameWrapper>> listTricks(@c_2("dk") String sessionKey, @c_2("scs") int source, @c_2("wmr") int offset, @c_2("piece_sz") int pageSize);

    @e_2
    @o_2("main.php")
    b_2<ExtendedPagedResponse<Trick, GameWrapper>> searchTricks(@c_2("scs") int source, @c_2("dk") String sessionKey, @c_2("tdatk") String tdatKey, @c_2("wmr") Integer offset, @c_2("piece_sz") int pageSize);

    @e_2
    @o_2("main.php")
    b_2<PagedResponse<AvatarItem, Void>> listFavorites(@c_2("dk") String sessionKey, @c_2("scs") int source, @c_2("wmr") int offset, @c_2("piece_sz") int pageSize);

    /**
     * "ga_tit_id" is a String here and in getGameTitleDetail, but an int in addGameTitle,
     * listRingtones and listGameTitleItems.
     */
    @e_2
    @o_2("main.php")
    b_2<BaseResponse> getGameTitleByName(@c_2("dk") String sessionKey, @c_2("ga_tit_id") String gameTitleId);

    /**
     * offset and pageSize are boxed here, unlike in listGames. gameTitleId is a primitive and is
     * always supplied.
     */
    @e_2
    @o_2("main.php")
    b_2<PagedResponse<Ringtone, Void>> listRingtones(@c_2("dk") String sessionKey, @c_2("wmr") Integer offset, @c_2("piece_sz") Integer pageSize, @c_2("ga_tit_id") int gameTitleId, @c_2("rt_id") Integer ringtoneId, @c_2("not_id") Integer notificationId);

    @e_2
    @o_2("main.php")
    b_2<BaseResponse> submitJson(@c_2("dk") String sessionKey, @c_2("json") String jsonData);

    @e_2
    @o_2("main.php")
    b_2<FensaNexHelpPack> getJudgmentHelpPack(@c_2("dk") String sessionKey);

    @e_2
    @o_2("main.php")
    b_2<ExtendedPagedResponse<Trick, Void>> listTrickPage(@c_2("dk") String sessionKey, @c_2("wmr") int offset, @c_2("piece_sz") int pageSize, @c_2("scs") int source);

    @e_2
    @o_2("main.php")
    b_2<DataResponse<FaqResponse>> listTrickCategories(@c_2("dk") String sessionKey);

    @e_2
    @o_2("main.php")
    b_2<DataResponse<UserPlan>> listTricksByTdat(@c_2("dk") String sessionKey, @c_2("tdatk") String tdatKey);

    @e_2
    @o_2("main.php")
    b_2<BaseResponse> setCommentSelection(@c_2("dk") String sessionKey, @c_2("ga_cm_id") int gameCommentId, @c_2("sel_i") int selectedIndex);

    @e_2
    @o_2("main.php")
    b_2<PagedResponse<RankingCat, Void>> listRankingCats(@c_2("scs") int source, @c_2("dk") String sessionKey, @c_2("wmr") Integer offset, @c_2("piece_sz") int pageSize);

    @e_2
    @o_2("main.php")
    b_2<BaseResponse> setGameButton(@c_2("dk") String sessionKey, @c_2("ga_id") int gameId, @c_2("btn_val") Integer buttonValue);

    /**
     * "da" is declared long. Callers holding an int widen without loss.
     */
    @e_2
    @o_2("main.php")
    b_2<BaseResponse> setDailyAction(@c_2("dk") String sessionKey, @c_2("da") long dailyAction);

    /**
     * score is a boxed Float, so it may be null, as may gameId and gameScoreId.
     */
    @e_2
    @o_2("main.php")
    b_2<ExperienceResponse> rateGame(@c_2("dk") String sessionKey, @c_2("ga_id") Integer gameId, @c_2("sc") Float score, @c_2("comment") String comment, @c_2("ga_sc_id") Integer gameScoreId);

    /**
     * Every paging and filter field here is boxed and may be null. Only source and sessionKey have
     * no null case besides the String.
     */
    @e_2
    @o_2("main.php")
    b_2<ExtendedPagedResponse<Wallpaper, Void>> listWallpapers(@c_2("scs") int source, @c_2("dk") String sessionKey, @c_2("im_sz") Integer imageSize, @c_2("wmr") Integer offset, @c_2("piece_sz") Integer pageSize, @c_2("ga_tit_id") Integer gameTitleId, @c_2("wp_id") Integer wallpaperId, @c_2("not_id") Integer notificationId);

    @e_2
    @o_2("main.php")
    b_2<PagedResponse<TrickComment, Void>> listTrickComments(@c_2("dk") String sessionKey, @c_2("scs") int source, @c_2("wmr") int offset, @c_2("piece_sz") int pageSize, @c_2("only_rprt") Integer onlyReported);

    /**
     * "scs" is an Integer here but an int in every other method, so this is the one call where
     * source may be null. "lang" is a primitive and always carries a value.
     */
    @e_2
    @o_2("main.php")
    b_2<ExtendedPagedResponse<Trick, GameWrapper>> searchTricksAdvanced(@c_2("scs") Integer source, @c_2("dk") String sessionKey, @c_2("tdat") Integer tdatToken, @c_2("u_id") Integer userId, @c_2("schkw") String searchKeyword, @c_2("wmr") Integer offset, @c_2("piece_sz") int pageSize, @c_2("nd_game") Integer needGame, @c_2("lang") int language);

    @e_2
    @o_2("main.php")
    b_2<PagedResponse<Trick, Void>> addTrick(@c_2("dk") String sessionKey, @c_2("ga_id") Integer gameId, @c_2("tr_n") String trickName, @c_2("m_tx") String messageText);

    /**
     * The single file part has no key string. The other three values are d0_2 parts keyed "scs",
     * "dk" and "tdatk".
     */
    @l_2
    @o_2("main.php")
    b_2<User> uploadTrickFile(@q_2("scs") d0_2 source, @q_2("dk") d0_2 sessionKey, @q_2("tdatk") d0_2 tdatKey, @q_2 v_2.b_2 file);

    @e_2
    @o_2("main.php")
    b_2<BaseResponse> login(@c_2("dk") String sessionKey, @c_2("credent") String credential);

    @e_2
    @o_2("main.php")
    b_2<ExtendedPagedResponse<Trick, GameWrapper>> getTrickInfo(@c_2("dk") String sessionKey, @c_2("tr_id") int trickId, @c_2("scs") int source);

    @e_2
    @o_2("main.php")
    b_2<BaseResponse> voteFensaNex(@c_2("dk") String sessionKey, @c_2("tr_jdg_dport_id") int fensaNexId, @c_2("jdg_vote") String judgmentVote);

    @e_2
    @o_2("main.php")
    b_2<PagedResponse<TrickComment, Void>> listTrickReplies(@c_2("scs") int source, @c_2("dk") String sessionKey, @c_2("trid") int trickId, @c_2("wmr") Integer offset, @c_2("uft_id") Integer uftId, @c_2("piece_sz") int pageSize);

    @e_2
    @o_2("main.php")
    b_2<BaseResponse> registerCredential(@c_2("dk") String sessionKey, @c_2("credent") String credential);

    @e_2
    @o_2("main.php")
    b_2<DataResponse<ConsoleListResponse>> listGameTitleItems(@c_2("dk") String sessionKey, @c_2("ga_tit_id") int gameTitleId);

    /**
     * gameId is a primitive. offset, gameCommentId and pageSize are boxed and may be null.
     */
    @e_2
    @o_2("main.php")
    b_2<PagedResponse<GameComment, Void>> listGameComments(@c_2("scs") int source, @c_2("dk") String sessionKey, @c_2("ga_id") int gameId, @c_2("wmr") Integer offset, @c_2("ga_cm_id") Integer gameCommentId, @c_2("piece_sz") Integer pageSize);

    @e_2
    @o_2("main.php")
    b_2<BaseResponse> markNotificationRead(@c_2("dk") String sessionKey, @c_2("not_id") int notificationId);

    @e_2
    @o_2("main.php")
    b_2<TrickData> getGameTitleDetail(@c_2("dk") String sessionKey, @c_2("ga_tit_id") String gameTitleId, @c_2("scs") int source);

    @e_2
    @o_2("main.php")
    b_2<TrickResult> getSettingsList(@c_2("dk") String sessionKey, @c_2("scs") int source);

    @e_2
    @o_2("main.php")
    b_2<BaseResponse> voteFaq(@c_2("dk") String sessionKey, @c_2("faq_id") int faqId, @c_2("vot") int vote);

    @e_2
    @o_2("main.php")
    b_2<ExtendedPagedResponse<User, Void>> listUsersByGame(@c_2("scs") int source, @c_2("dk") String sessionKey, @c_2("ga_id") Integer gameId, @c_2("schkw") String searchKeyword, @c_2("wmr") Integer offset, @c_2("piece_sz") int pageSize);

    @e_2
    @o_2("main.php")
    b_2<DataResponse<List<AdItem>>> listFriends(@c_2("dk") String sessionKey);

    @e_2
    @o_2("main.php")
    b_2<User> fetchUserByToken(@c_2("scs") int source, @c_2("dk") String sessionKey, @c_2("tkn") String token);

    @e_2
    @o_2("main.php")
    b_2<BaseResponse> reportTrick(@c_2("dk") String sessionKey, @c_2("tr_id") int trickId, @c_2("tdat") String tdatToken);

    @e_2
    @o_2("main.php")
    b_2<BaseResponse> setUserSelection(@c_2("dk") String sessionKey, @c_2("u_id") int userId, @c_2("sel_i") int selectedIndex);

    /**
     * Same field set as listTrickComments, with the same boxed "only_rprt" that may be null.
     */
    @e_2
    @o_2("main.php")
    b_2<PagedResponse<GameComment, Void>> listGameCommentsReported(@c_2("dk") String sessionKey, @c_2("scs") int source, @c_2("wmr") int offset, @c_2("piece_sz") int pageSize, @c_2("only_rprt") Integer onlyReported);

    @e_2
    @o_2("main.php")
    b_2<DataResponse<HomeData>> listNotices(@c_2("dk") String sessionKey, @c_2("scs") int source);

    @e_2
    @o_2("main.php")
    b_2<BaseResponse> setPriority(@c_2("dk") String sessionKey, @c_2("prrty") int priority);

    /**
     * "cupn_cd" is the same key getCouponInfo sends. A coupon code used there can be passed here
     * unchanged.
     */
    @e_2
    @o_2("main.php")
    b_2<PurchaseRecord> purchaseSku(@c_2("dk") String sessionKey, @c_2("cond") int condition, @c_2("sku_id") String skuId, @c_2("mrkt") String market, @c_2("is_extens") int isExtension, @c_2("cupn_cd") String couponCode);

    /**
     * "org_data" and "sign" are passed as the caller supplies them. "cond" and "mrkt" match the
     * keys purchaseSku uses.
     */
    @e_2
    @o_2("main.php")
    b_2<PurchaseResponse> verifyPurchase(@c_2("dk") String sessionKey, @c_2("cond") int condition, @c_2("pur_cd") String purchaseCode, @c_2("mrkt") String market, @c_2("org_data") String originalData, @c_2("sign") String signature);

    /**
     * "cnt" is a String here but an int in addTrickCount, so the two calls are not interchangeable
     * at the call site.
     */
    @e_2
    @o_2("main.php")
    b_2<BaseResponse> submitFensaNex(@c_2("dk") String sessionKey, @c_2("tr_id") int trickId, @c_2("tjo_id") int fensaNexOptionId, @c_2("cnt") String count);

    @e_2
    @o_2("main.php")
    b_2<PaymentInfo> getAppConfig(@c_2("dk") String sessionKey);

    @e_2
    @o_2("main.php")
    b_2<PagedResponse<PromoItem, Void>> listTrickRanks(@c_2("dk") String sessionKey, @c_2("scs") int source, @c_2("wmr") int offset, @c_2("piece_sz") int pageSize);

    /**
     * "uft_id" is the same key other methods name uftId. Both it and "puft_id" are boxed and may
     * be null.
     */
    @e_2
    @o_2("main.php")
    b_2<ExperienceResponse> updateTrick(@c_2("dk") String sessionKey, @c_2("trid") int trickId, @c_2("tdatk") String tdatKey, @c_2("tdat") String tdatToken, @c_2("uft_id") Integer userFeedId, @c_2("puft_id") Integer previousUftId);

    /**
     * sortType is the only boxed filter besides offset. genreId is a primitive and always
     * supplied.
     */
    @e_2
    @o_2("main.php")
    b_2<ExtendedPagedResponse<Game, Void>> listGamesByGenre(@c_2("dk") String sessionKey, @c_2("scs") int source, @c_2("tdat") int tdatToken, @c_2("wmr") Integer offset, @c_2("piece_sz") int pageSize, @c_2("gnrId") int genreId, @c_2("schkw") String searchKeyword, @c_2("srt_typ") Integer sortType);

    /**
     * "el", "pd" and "tdat" are all Strings here, though "tdat" is an int in listGamesByGenre.
     */
    @e_2
    @o_2("main.php")
    b_2<ConfigResponse> submitApproval(@c_2("dk") String sessionKey, @c_2("scs") int source, @c_2("apv") int approval, @c_2("el") String email, @c_2("pd") String password, @c_2("tdat") String tdatToken);

    @e_2
    @o_2("main.php")
    b_2<BaseResponse> submitQuestion(@c_2("dk") String sessionKey, @c_2("ques") String question);

    @e_2
    @o_2("main.php")
    b_2<BaseResponse> updateBankAccount(@c_2("dk") String sessionKey, @c_2("tdatk") String tdatKey, @c_2("real_nm") String realName, @c_2("cred_cart") String cardNumber, @c_2("cred_cart_k") int cardKey, @c_2("bank") String bank);

    @e_2
    @o_2("main.php")
    b_2<BaseResponse> addTrickCount(@c_2("dk") String sessionKey, @c_2("tr_id") int trickId, @c_2("cnt") int count);

    @e_2
    @o_2("main.php")
    b_2<BaseResponse> deleteTrick(@c_2("dk") String sessionKey, @c_2("tr_id") int trickId);

    @e_2
    @o_2("main.php")
    b_2<DataResponse<AdInfoList>> listAvatars(@c_2("dk") String sessionKey);

    @e_2
    @o_2("main.php")
    b_2<PagedResponse<UserProfile, MoreInfo>> listTrickBundles(@c_2("dk") String sessionKey, @c_2("scs") int source, @c_2("tr_id") int trickId, @c_2("wmr") int offset, @c_2("piece_sz") int pageSize);

    /**
     * "credent" and "tkn" match the keys of fetchLoginToken, so a token obtained there fits this
     * call's signature.
     */
    @e_2
    @o_2("main.php")
    b_2<BaseResponse> changePassword(@c_2("dk") String sessionKey, @c_2("credent") String credential, @c_2("tkn") String token, @c_2("pw") String password);

    @e_2
    @o_2("main.php")
    b_2<User> registerUser(@c_2("dk") String sessionKey, @c_2("credent") String credential, @c_2("ue") String userEmail, @c_2("pd") String password);

    @e_2
    @o_2("main.php")
    b_2<PagedResponse<StickerItem, Void>> listRankings(@c_2("dk") String sessionKey, @c_2("wmr") int offset, @c_2("piece_sz") int pageSize, @c_2("scs") int source);

    @e_2
    @o_2("main.php")
    b_2<DataResponse<DataWrapper>> fetchWebPage(@c_2("dk") String sessionKey, @c_2("url") String url);

    /**
     * "faq_id" is the same key voteFaq sends alongside its "vot" value.
     */
    @e_2
    @o_2("main.php")
    b_2<DataResponse<AnsweredQuestion>> listFaqs(@c_2("dk") String sessionKey, @c_2("faq_id") int faqId);


}
