/*
 * Declares the Retrofit requests for the main.php endpoint. Retrofit generates the implementation:
 * each annotated parameter becomes a form field or multipart part, and the reply body is parsed
 * into the declared generic type. Every method posts to the same relative path, so requests differ
 * only in which keys they send and how the reply is read. Every method sends the session string
 * under "dk", and list methods page with "wmr" as offset and "piece_sz" as page size. Nothing is
 * sent until the returned Call is executed or enqueued, and a Call runs only once, so clone it to
 * retry.
 */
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

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import java.util.List;

public interface MainApi {
    /**
     * Offset and pageSize are primitives here, so "wmr" and "piece_sz" are always sent, even as 0.
     * "tdat" is an int here, while most other calls send it as a String.
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<PagedResponse<Game, Void>> listGames(@Field("scs") int source, @Field("dk") String sessionKey, @Field("tdat") int tdatToken, @Field("wmr") int offset, @Field("piece_sz") int pageSize);

    /**
     * This is one of three setters that send an index under "sel_i". This one names its target by
     * "uft_id", setCommentSelection uses "ga_cm_id" and setUserSelection uses "u_id".
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<BaseResponse> setSelectedItem(@Field("dk") String sessionKey, @Field("uft_id") int uftId, @Field("sel_i") int selectedIndex);

    /**
     * trickId, uftId and notificationId are boxed, so a caller can send any subset of them and
     * pass null for the rest. Only "dk" and "scs" are always present.
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<Trick> fetchTrick(@Field("dk") String sessionKey, @Field("tr_id") Integer trickId, @Field("uft_id") Integer uftId, @Field("not_id") Integer notificationId, @Field("scs") int source);

    /**
     * Both "tdatk" and "tdat" go as strings, and the reply is parsed as VerificationResponse, the
     * same type fetchLoginToken returns.
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<VerificationResponse> fetchTdatToken(@Field("dk") String sessionKey, @Field("tdatk") String tdatKey, @Field("tdat") String tdatToken);

    @FormUrlEncoded
    @POST("main.php")
    Call<Game> getGame(@Field("scs") int source, @Field("dk") String sessionKey, @Field("ga_id") int gameId, @Field("not_id") Integer notificationId);

    /**
     * The credential and password travel as plain form fields "credent" and "pd". registerUser and
     * submitApproval also use "pd" for a password, while changePassword uses "pw".
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<User> getUserByCredential(@Field("scs") int source, @Field("dk") String sessionKey, @Field("credent") String credential, @Field("pd") String password);

    /**
     * This uses the same "cupn_cd" key as purchaseSku, and the reply is a VipInfo wrapped in
     * DataResponse.
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<DataResponse<VipInfo>> getCouponInfo(@Field("dk") String sessionKey, @Field("cupn_cd") String couponCode);

    /**
     * The trick is keyed "trid" without an underscore, as in uploadTrick, listTrickReplies and
     * updateTrick, while other trick calls use "tr_id". Swapping one key for the other changes the
     * request. clientApi is boxed here and may be omitted, unlike getUserByApi where "cl_api" is
     * an int.
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<TrickMainContent> getTrickMainContent(@Field("dk") String sessionKey, @Field("trid") int trickId, @Field("tdat") String tdatToken, @Field("cl_api") Integer clientApi, @Field("scs") int source);

    @FormUrlEncoded
    @POST("main.php")
    Call<DataResponse<VipPlanResponse>> listReferrals(@Field("dk") String sessionKey, @Field("scs") int source, @Field("ref") int referralId);

    /**
     * userId and type are always sent, while "bn_dur" and "to_rm_parts" drop out when null.
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<DataResponse<JsonResponse>> listBonuses(@Field("dk") String sessionKey, @Field("u_id") int userId, @Field("typ") int type, @Field("bn_dur") Integer bonusDuration, @Field("to_rm_parts") String toRemoveParts);

    @FormUrlEncoded
    @POST("main.php")
    Call<BaseResponse> getTrickDetail(@Field("dk") String sessionKey, @Field("i") int index, @Field("tr_id") int trickId);

    /**
     * adLogData goes as one string under "ad_log_data", so any structure inside it must already be
     * encoded into that text by the caller.
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<BaseResponse> logAdEvent(@Field("dk") String sessionKey, @Field("log_typ") int logType, @Field("order_id") int orderId, @Field("pos") int position, @Field("ad_log_data") String adLogData);

    /**
     * Every value here is a RequestBody part rather than a plain String or int. The files list is the
     * only part declared without a key string.
     */
    @Multipart
    @POST("main.php")
    Call<BaseResponse> uploadTrick(@Part("dk") RequestBody sessionKey, @Part("trid") RequestBody trickId, @Part("un") RequestBody userName, @Part("ga_id") RequestBody gameId, @Part("gaIsNew") RequestBody gameIsNew, @Part("di") RequestBody dataId, @Part("tr_n") RequestBody trickName, @Part("m_tx") RequestBody messageText, @Part List<MultipartBody.Part> files, @Part("s_tx") RequestBody summaryText, @Part("pub_dly_sec") RequestBody publishDelaySec);

    /**
     * The "add" flag is an int, not a boolean, so a caller holding a boolean must map it to a
     * number before the call.
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<BaseResponse> addGameTitle(@Field("dk") String sessionKey, @Field("ga_tit_id") int gameTitleId, @Field("add") int addFlag);

    /**
     * offset is boxed here, so null removes "wmr" from the body while pageSize is still sent. A
     * null searchKeyword likewise removes "schkw".
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<PagedResponse<GameTitle, Void>> getGameTitles(@Field("scs") int source, @Field("dk") String sessionKey, @Field("wmr") Integer offset, @Field("piece_sz") int pageSize, @Field("schkw") String searchKeyword);

    @FormUrlEncoded
    @POST("main.php")
    Call<BaseResponse> deleteItem(@Field("dk") String sessionKey, @Field("id") int itemId);

    /**
     * The second type argument of PagedResponse carries extra reply data: TotalResponse here,
     * MoreInfo in listTrickBundles, and Void where a list has none.
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<PagedResponse<PaymentRecord, TotalResponse>> listTrickPieces(@Field("dk") String sessionKey, @Field("tr_id") int trickId, @Field("scs") int source, @Field("wmr") int offset, @Field("piece_sz") int pageSize);

    @FormUrlEncoded
    @POST("main.php")
    Call<GamesResponse> getTrickRating(@Field("dk") String sessionKey, @Field("tr_id") Integer trickId);

    /**
     * lastMessageId is a primitive long under "l_mId", the same key ProfileUpdateApi.updateProfile
     * sends, so it is never omitted. referralId drops out when null.
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<SyncResponse> sendMessage(@Field("dk") String sessionKey, @Field("snd") int sender, @Field("mTi") String messageTitle, @Field("mBd") String messageBody, @Field("mKv") String messageKeyValue, @Field("ref") Integer referralId, @Field("l_mId") long lastMessageId);

    @FormUrlEncoded
    @POST("main.php")
    Call<PurchaseResponse> fetchTdatInfo(@Field("dk") String sessionKey, @Field("tdat") String tdatToken);

    @FormUrlEncoded
    @POST("main.php")
    Call<User> getUserById(@Field("dk") String sessionKey, @Field("i") String userIdentifier);

    /**
     * "tdat" and "cl_api" are ints here, whereas fetchTdatInfo and others send "tdat" as a String.
     * Form encoding writes both as the same decimal text, so an int 5 and the String "5" produce
     * identical bodies.
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<User> getUserByApi(@Field("scs") int source, @Field("dk") String sessionKey, @Field("tdat") int tdatToken, @Field("cl_api") int clientApi);

    @FormUrlEncoded
    @POST("main.php")
    Call<User> getUserByAvatarId(@Field("dk") String sessionKey, @Field("scs") int source, @Field("gf_av_id") int favoriteAvatarId);

    /**
     * With a null tagId only the keyword is sent, and with a null keyword only the tag; the reply
     * is DataResponse<List<Question>>.
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<DataResponse<List<Question>>> searchTags(@Field("dk") String sessionKey, @Field("schkw") String searchKeyword, @Field("tag_id") Integer tagId);

    @FormUrlEncoded
    @POST("main.php")
    Call<VerificationResponse> fetchLoginToken(@Field("dk") String sessionKey, @Field("credent") String credential, @Field("tkn") String token);

    /**
     * ExtendedPagedResponse<Trick, GameWrapper> is shared by listTricks, searchTricks,
     * searchTricksAdvanced and getTrickInfo, so a change to either model class affects how all
     * four replies are parsed.
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<ExtendedPagedResponse<Trick, GameWrapper>> listTricks(@Field("dk") String sessionKey, @Field("scs") int source, @Field("wmr") int offset, @Field("piece_sz") int pageSize);

    @FormUrlEncoded
    @POST("main.php")
    Call<ExtendedPagedResponse<Trick, GameWrapper>> searchTricks(@Field("scs") int source, @Field("dk") String sessionKey, @Field("tdatk") String tdatKey, @Field("wmr") Integer offset, @Field("piece_sz") int pageSize);

    @FormUrlEncoded
    @POST("main.php")
    Call<PagedResponse<AvatarItem, Void>> listFavorites(@Field("dk") String sessionKey, @Field("scs") int source, @Field("wmr") int offset, @Field("piece_sz") int pageSize);

    /**
     * "ga_tit_id" is a String here and in getGameTitleDetail, but an int in addGameTitle,
     * loadList (the ringtones) and listGameTitleItems.
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<BaseResponse> getGameTitleByName(@Field("dk") String sessionKey, @Field("ga_tit_id") String gameTitleId);

    /**
     * Every value except "dk" and "ga_tit_id" is boxed, so a caller can send any mix of paging,
     * "rt_id" and "not_id" and pass null for whatever it does not need.
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<PagedResponse<Ringtone, Void>> loadList(@Field("dk") String sessionKey, @Field("wmr") Integer offset, @Field("piece_sz") Integer pageSize, @Field("ga_tit_id") int gameTitleId, @Field("rt_id") Integer ringtoneId, @Field("not_id") Integer notificationId);

    /**
     * The JSON text travels as a single URL-encoded form value under "json", not as a JSON request
     * body.
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<BaseResponse> submitJson(@Field("dk") String sessionKey, @Field("json") String jsonData);

    /**
     * Like listTrickCategories, listFriends, getAppConfig and listAvatars, this sends only "dk".
     * The request bodies of these five calls are therefore identical, and only their declared
     * reply types differ.
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<FensaNexHelpPack> getJudgmentHelpPack(@Field("dk") String sessionKey);

    /**
     * "scs" is declared last here, but parameter order only sets the order of keys in the encoded
     * body.
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<ExtendedPagedResponse<Trick, Void>> listTrickPage(@Field("dk") String sessionKey, @Field("wmr") int offset, @Field("piece_sz") int pageSize, @Field("scs") int source);

    @FormUrlEncoded
    @POST("main.php")
    Call<DataResponse<FaqResponse>> listTrickCategories(@Field("dk") String sessionKey);

    @FormUrlEncoded
    @POST("main.php")
    Call<DataResponse<UserPlan>> listTricksByTdat(@Field("dk") String sessionKey, @Field("tdatk") String tdatKey);

    @FormUrlEncoded
    @POST("main.php")
    Call<BaseResponse> setCommentSelection(@Field("dk") String sessionKey, @Field("ga_cm_id") int gameCommentId, @Field("sel_i") int selectedIndex);

    @FormUrlEncoded
    @POST("main.php")
    Call<PagedResponse<RankingCat, Void>> listRankingCats(@Field("scs") int source, @Field("dk") String sessionKey, @Field("wmr") Integer offset, @Field("piece_sz") int pageSize);

    @FormUrlEncoded
    @POST("main.php")
    Call<BaseResponse> setGameButton(@Field("dk") String sessionKey, @Field("ga_id") int gameId, @Field("btn_val") Integer buttonValue);

    /**
     * "da" is a long, one of only two long fields in these calls; the other is "l_mId".
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<BaseResponse> setDailyAction(@Field("dk") String sessionKey, @Field("da") long dailyAction);

    /**
     * score is a Float sent as its decimal text, so 4.5f becomes "4.5". Every value except "dk" is
     * nullable and drops out when null.
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<ExperienceResponse> rateGame(@Field("dk") String sessionKey, @Field("ga_id") Integer gameId, @Field("sc") Float score, @Field("comment") String comment, @Field("ga_sc_id") Integer gameScoreId);

    /**
     * Six of the eight values are boxed Integers that vanish when null, and "scs" is the only
     * primitive.
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<ExtendedPagedResponse<Wallpaper, Void>> listWallpapers(@Field("scs") int source, @Field("dk") String sessionKey, @Field("im_sz") Integer imageSize, @Field("wmr") Integer offset, @Field("piece_sz") Integer pageSize, @Field("ga_tit_id") Integer gameTitleId, @Field("wp_id") Integer wallpaperId, @Field("not_id") Integer notificationId);

    /**
     * onlyReported is boxed, so null omits "only_rprt". listGameCommentsReported sends the same
     * flag.
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<PagedResponse<TrickComment, Void>> listTrickComments(@Field("dk") String sessionKey, @Field("scs") int source, @Field("wmr") int offset, @Field("piece_sz") int pageSize, @Field("only_rprt") Integer onlyReported);

    /**
     * "scs" and "tdat" are boxed here and may be omitted, while pageSize and language are
     * primitives and always sent. No other call sends "lang".
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<ExtendedPagedResponse<Trick, GameWrapper>> searchTricksAdvanced(@Field("scs") Integer source, @Field("dk") String sessionKey, @Field("tdat") Integer tdatToken, @Field("u_id") Integer userId, @Field("schkw") String searchKeyword, @Field("wmr") Integer offset, @Field("piece_sz") int pageSize, @Field("nd_game") Integer needGame, @Field("lang") int language);

    /**
     * Name and text go as plain form fields. uploadTrick sends "tr_n" and "m_tx" as well, but as
     * multipart parts next to its files.
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<PagedResponse<Trick, Void>> addTrick(@Field("dk") String sessionKey, @Field("ga_id") Integer gameId, @Field("tr_n") String trickName, @Field("m_tx") String messageText);

    /**
     * The single file part has no key string. The other three values are RequestBody parts keyed "scs",
     * "dk" and "tdatk".
     */
    @Multipart
    @POST("main.php")
    Call<User> uploadTrickFile(@Part("scs") RequestBody source, @Part("dk") RequestBody sessionKey, @Part("tdatk") RequestBody tdatKey, @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("main.php")
    Call<BaseResponse> login(@Field("dk") String sessionKey, @Field("credent") String credential);

    @FormUrlEncoded
    @POST("main.php")
    Call<ExtendedPagedResponse<Trick, GameWrapper>> getTrickInfo(@Field("dk") String sessionKey, @Field("tr_id") int trickId, @Field("scs") int source);

    /**
     * "tr_jdg_dport_id" is an int here, whereas ProfileUpdateApi.updateProfile sends it as a
     * nullable Integer.
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<BaseResponse> voteFensaNex(@Field("dk") String sessionKey, @Field("tr_jdg_dport_id") int fensaNexId, @Field("jdg_vote") String judgmentVote);

    /**
     * Unlike listTrickComments, replies are keyed by the trick under "trid", with an optional
     * "uft_id".
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<PagedResponse<TrickComment, Void>> listTrickReplies(@Field("scs") int source, @Field("dk") String sessionKey, @Field("trid") int trickId, @Field("wmr") Integer offset, @Field("uft_id") Integer uftId, @Field("piece_sz") int pageSize);

    @FormUrlEncoded
    @POST("main.php")
    Call<BaseResponse> registerCredential(@Field("dk") String sessionKey, @Field("credent") String credential);

    @FormUrlEncoded
    @POST("main.php")
    Call<DataResponse<ConsoleListResponse>> listGameTitleItems(@Field("dk") String sessionKey, @Field("ga_tit_id") int gameTitleId);

    /**
     * pageSize is boxed here, so null leaves out "piece_sz", while most list calls declare it as a
     * primitive.
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<PagedResponse<GameComment, Void>> listGameComments(@Field("scs") int source, @Field("dk") String sessionKey, @Field("ga_id") int gameId, @Field("wmr") Integer offset, @Field("ga_cm_id") Integer gameCommentId, @Field("piece_sz") Integer pageSize);

    @FormUrlEncoded
    @POST("main.php")
    Call<BaseResponse> markNotificationRead(@Field("dk") String sessionKey, @Field("not_id") int notificationId);

    @FormUrlEncoded
    @POST("main.php")
    Call<TrickData> getGameTitleDetail(@Field("dk") String sessionKey, @Field("ga_tit_id") String gameTitleId, @Field("scs") int source);

    @FormUrlEncoded
    @POST("main.php")
    Call<TrickResult> getSettingsList(@Field("dk") String sessionKey, @Field("scs") int source);

    @FormUrlEncoded
    @POST("main.php")
    Call<BaseResponse> voteFaq(@Field("dk") String sessionKey, @Field("faq_id") int faqId, @Field("vot") int vote);

    /**
     * gameId, searchKeyword and offset are nullable and drop out when null, while pageSize is
     * always sent.
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<ExtendedPagedResponse<User, Void>> listUsersByGame(@Field("scs") int source, @Field("dk") String sessionKey, @Field("ga_id") Integer gameId, @Field("schkw") String searchKeyword, @Field("wmr") Integer offset, @Field("piece_sz") int pageSize);

    @FormUrlEncoded
    @POST("main.php")
    Call<DataResponse<List<AdItem>>> listFriends(@Field("dk") String sessionKey);

    @FormUrlEncoded
    @POST("main.php")
    Call<User> fetchUserByToken(@Field("scs") int source, @Field("dk") String sessionKey, @Field("tkn") String token);

    @FormUrlEncoded
    @POST("main.php")
    Call<BaseResponse> reportTrick(@Field("dk") String sessionKey, @Field("tr_id") int trickId, @Field("tdat") String tdatToken);

    @FormUrlEncoded
    @POST("main.php")
    Call<BaseResponse> setUserSelection(@Field("dk") String sessionKey, @Field("u_id") int userId, @Field("sel_i") int selectedIndex);

    @FormUrlEncoded
    @POST("main.php")
    Call<PagedResponse<GameComment, Void>> listGameCommentsReported(@Field("dk") String sessionKey, @Field("scs") int source, @Field("wmr") int offset, @Field("piece_sz") int pageSize, @Field("only_rprt") Integer onlyReported);

    @FormUrlEncoded
    @POST("main.php")
    Call<DataResponse<HomeData>> listNotices(@Field("dk") String sessionKey, @Field("scs") int source);

    @FormUrlEncoded
    @POST("main.php")
    Call<BaseResponse> setPriority(@Field("dk") String sessionKey, @Field("prrty") int priority);

    /**
     * isExtension is an int rather than a boolean, and a null couponCode omits "cupn_cd".
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<PurchaseRecord> purchaseSku(@Field("dk") String sessionKey, @Field("cond") int condition, @Field("sku_id") String skuId, @Field("mrkt") String market, @Field("is_extens") int isExtension, @Field("cupn_cd") String couponCode);

    /**
     * originalData and signature go as separate strings under "org_data" and "sign". Form encoding
     * escapes characters such as + and /, so they arrive as sent. PurchaseResponse is also the
     * reply type of fetchTdatInfo.
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<PurchaseResponse> verifyPurchase(@Field("dk") String sessionKey, @Field("cond") int condition, @Field("pur_cd") String purchaseCode, @Field("mrkt") String market, @Field("org_data") String originalData, @Field("sign") String signature);

    /**
     * count is a String under "cnt" here, whereas addTrickCount sends "cnt" as an int.
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<BaseResponse> submitFensaNex(@Field("dk") String sessionKey, @Field("tr_id") int trickId, @Field("tjo_id") int fensaNexOptionId, @Field("cnt") String count);

    @FormUrlEncoded
    @POST("main.php")
    Call<PaymentInfo> getAppConfig(@Field("dk") String sessionKey);

    @FormUrlEncoded
    @POST("main.php")
    Call<PagedResponse<PromoItem, Void>> listTrickRanks(@Field("dk") String sessionKey, @Field("scs") int source, @Field("wmr") int offset, @Field("piece_sz") int pageSize);

    /**
     * userFeedId and previousUftId are boxed and dropped when null, and the reply type
     * ExperienceResponse matches rateGame's.
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<ExperienceResponse> updateTrick(@Field("dk") String sessionKey, @Field("trid") int trickId, @Field("tdatk") String tdatKey, @Field("tdat") String tdatToken, @Field("uft_id") Integer userFeedId, @Field("puft_id") Integer previousUftId);

    /**
     * "tdat" is an int here as in listGames, and "srt_typ" and "schkw" are optional.
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<ExtendedPagedResponse<Game, Void>> listGamesByGenre(@Field("dk") String sessionKey, @Field("scs") int source, @Field("tdat") int tdatToken, @Field("wmr") Integer offset, @Field("piece_sz") int pageSize, @Field("gnrId") int genreId, @Field("schkw") String searchKeyword, @Field("srt_typ") Integer sortType);

    @FormUrlEncoded
    @POST("main.php")
    Call<ConfigResponse> submitApproval(@Field("dk") String sessionKey, @Field("scs") int source, @Field("apv") int approval, @Field("el") String email, @Field("pd") String password, @Field("tdat") String tdatToken);

    @FormUrlEncoded
    @POST("main.php")
    Call<BaseResponse> submitQuestion(@Field("dk") String sessionKey, @Field("ques") String question);

    /**
     * The card number is a String, so leading zeros survive, while "cred_cart_k" is an int.
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<BaseResponse> updateBankAccount(@Field("dk") String sessionKey, @Field("tdatk") String tdatKey, @Field("real_nm") String realName, @Field("cred_cart") String cardNumber, @Field("cred_cart_k") int cardKey, @Field("bank") String bank);

    @FormUrlEncoded
    @POST("main.php")
    Call<BaseResponse> addTrickCount(@Field("dk") String sessionKey, @Field("tr_id") int trickId, @Field("cnt") int count);

    @FormUrlEncoded
    @POST("main.php")
    Call<BaseResponse> deleteTrick(@Field("dk") String sessionKey, @Field("tr_id") int trickId);

    @FormUrlEncoded
    @POST("main.php")
    Call<DataResponse<AdInfoList>> listAvatars(@Field("dk") String sessionKey);

    @FormUrlEncoded
    @POST("main.php")
    Call<PagedResponse<UserProfile, MoreInfo>> listTrickBundles(@Field("dk") String sessionKey, @Field("scs") int source, @Field("tr_id") int trickId, @Field("wmr") int offset, @Field("piece_sz") int pageSize);

    @FormUrlEncoded
    @POST("main.php")
    Call<BaseResponse> changePassword(@Field("dk") String sessionKey, @Field("credent") String credential, @Field("tkn") String token, @Field("pw") String password);

    @FormUrlEncoded
    @POST("main.php")
    Call<User> registerUser(@Field("dk") String sessionKey, @Field("credent") String credential, @Field("ue") String userEmail, @Field("pd") String password);

    @FormUrlEncoded
    @POST("main.php")
    Call<PagedResponse<StickerItem, Void>> listRankings(@Field("dk") String sessionKey, @Field("wmr") int offset, @Field("piece_sz") int pageSize, @Field("scs") int source);

    /**
     * The url value is URL-encoded like any other field, so an address containing ? and & travels
     * as one value.
     */
    @FormUrlEncoded
    @POST("main.php")
    Call<DataResponse<DataWrapper>> fetchWebPage(@Field("dk") String sessionKey, @Field("url") String url);

    @FormUrlEncoded
    @POST("main.php")
    Call<DataResponse<AnsweredQuestion>> listFaqs(@Field("dk") String sessionKey, @Field("faq_id") int faqId);


}
