/*
 * Declares the server's HTTP endpoints for ApiManager's Retrofit instance. Each method returns an
 * RxJava Observable of a ResEntity envelope, which ResponseCallback splits into success and error.
 * Paths have no leading slash, so Retrofit resolves them under the base URL's path instead of
 * replacing it. GET endpoints take query parameters and POST endpoints take a JSON body.
 */
package api;

import com.calrerex.skits.model.request.AdvanceRequest;
import com.calrerex.skits.model.request.AppStartRequest;
import com.calrerex.skits.model.request.CommonSplitPageRequest;
import com.calrerex.skits.model.request.EpisodeListRequest;
import com.calrerex.skits.model.request.HistoryListRequest;
import com.calrerex.skits.model.request.LikeSkitsRequest;
import com.calrerex.skits.model.request.LoginRequest;
import com.calrerex.skits.model.request.PayNotifyRequest;
import com.calrerex.skits.model.request.PayOrderRequest;
import com.calrerex.skits.model.request.PlaySingleEpisodeRequest;
import com.calrerex.skits.model.request.TheaterMovieListRequest;
import com.calrerex.skits.model.response.AdListResponse;
import com.calrerex.skits.model.response.AddMoneySingleResponse;
import com.calrerex.skits.model.response.AdvanceResponse;
import com.calrerex.skits.model.response.AppCommonConfigResponse;
import com.calrerex.skits.model.response.AppLoginResponse;
import com.calrerex.skits.model.response.AppStartResponse;
import com.calrerex.skits.model.response.AppUpdateResponse;
import com.calrerex.skits.model.response.CoinResponse;
import com.calrerex.skits.model.response.HomeChosenVideoResponse;
import com.calrerex.skits.model.response.LikeListResponse;
import com.calrerex.skits.model.response.MemberMoviesListResponse;
import com.calrerex.skits.model.response.MemberPayListResponse;
import com.calrerex.skits.model.response.MemberPayRecordResponse;
import com.calrerex.skits.model.response.PayNotifyResponse;
import com.calrerex.skits.model.response.PayOrderResponse;
import com.calrerex.skits.model.response.PlaySingleEpisodeResponse;
import com.calrerex.skits.model.response.ShowWelfareResponse;
import com.calrerex.skits.model.response.SignResponse;
import com.calrerex.skits.model.response.TheaterMovieListResponse;
import com.calrerex.skits.model.response.TheaterPageAdResponse;
import com.calrerex.skits.model.response.TreasureBoxResponse;
import com.calrerex.skits.model.response.WalletWidgetResponse;
import com.calrerex.skits.model.response.WithdrawAmountListResponse;
import com.calrerex.skits.model.response.WithdrawRecordResponse;
import com.zenlenix.model.ResEntity;
import com.zenlenix.model.UserDataResponse;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The server's endpoints. Every answer comes in the ResEntity envelope.
 */
public interface ApiService {
    @POST("app/start")
    Observable<ResEntity<AppStartResponse>> appStart(@Body AppStartRequest request);

    @GET("app/config")
    Observable<ResEntity<AppCommonConfigResponse>> getCommonConfig();

    @GET("app/update")
    Observable<ResEntity<AppUpdateResponse>> checkUpdate();

    /**
     * adPageId is sent as a query parameter, and the answer is a list of ad entries for that page.
     */
    @GET("ad/list")
    Observable<ResEntity<List<AdListResponse>>> getAdList(@Query("adPageId") int adPageId);

    /**
     * Picks theater ads by columnOneId, sent as a query parameter.
     */
    @GET("ad/theater")
    Observable<ResEntity<List<TheaterPageAdResponse>>> getTheaterPageAds(@Query("columnOneId") int columnOneId);

    @POST("user/login")
    Observable<ResEntity<AppLoginResponse>> login(@Body LoginRequest request);

    /**
     * No body is sent. The token header added by ApiManager's interceptor tells the server whose
     * session this is.
     */
    @POST("user/logout")
    Observable<ResEntity<AppLoginResponse>> logout();

    @GET("user/info")
    Observable<ResEntity<UserDataResponse>> getUserInfo();

    /**
     * The home feed and getEpisodeList below share HomeChosenVideoResponse, so both deliver an
     * episodeBaseResponseList.
     */
    @GET("movie/chosen")
    Observable<ResEntity<HomeChosenVideoResponse>> getHomeChosenVideo();

    /**
     * EpisodeSelectDialog calls this with pageNum 1 and pageSize 1000 to load a whole series in
     * one page.
     */
    @POST("movie/episodes")
    Observable<ResEntity<HomeChosenVideoResponse>> getEpisodeList(@Body EpisodeListRequest request);

    @POST("movie/play")
    Observable<ResEntity<PlaySingleEpisodeResponse>> playSingleEpisode(@Body PlaySingleEpisodeRequest request);

    @POST("movie/theater")
    Observable<ResEntity<TheaterMovieListResponse>> getTheaterMovieList(@Body TheaterMovieListRequest request);

    /**
     * Like and unlike take the same LikeSkitsRequest body and answer with only a Boolean. Callers
     * update the heart state themselves.
     */
    @POST("like/add")
    Observable<ResEntity<Boolean>> likeSkits(@Body LikeSkitsRequest request);

    @POST("like/remove")
    Observable<ResEntity<Boolean>> unlikeSkits(@Body LikeSkitsRequest request);

    /**
     * The liked list and the history list both return LikeListResponse, so the same row types can
     * show either list.
     */
    @POST("like/list")
    Observable<ResEntity<LikeListResponse>> getSplitPageList(@Body CommonSplitPageRequest request);

    @POST("history/list")
    Observable<ResEntity<LikeListResponse>> getHistoryList(@Body HistoryListRequest request);

    /**
     * History removal also uses LikeSkitsRequest as its body.
     */
    @POST("history/remove")
    Observable<ResEntity<Boolean>> deleteHistory(@Body LikeSkitsRequest request);

    @GET("member/movies")
    Observable<ResEntity<MemberMoviesListResponse>> getMemberMovies();

    @GET("member/gears")
    Observable<ResEntity<MemberPayListResponse>> getMemberPayList();

    /**
     * Unlike the POST list endpoints, paging here goes in query parameters pageNum and pageSize.
     * getWithdrawRecords pages the same way.
     */
    @GET("member/records")
    Observable<ResEntity<MemberPayRecordResponse>> getMemberPayRecords(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * The order and its payment result are two separate calls, each with its own request and
     * response type.
     */
    @POST("pay/order")
    Observable<ResEntity<PayOrderResponse>> createPayOrder(@Body PayOrderRequest request);

    @POST("pay/notify")
    Observable<ResEntity<PayNotifyResponse>> payNotify(@Body PayNotifyRequest request);

    @GET("coin/balance")
    Observable<ResEntity<CoinResponse>> getCoin();

    @GET("welfare/list")
    Observable<ResEntity<List<ShowWelfareResponse>>> getWelfareList();

    @GET("welfare/sign")
    Observable<ResEntity<SignResponse>> getSignInfo();

    /**
     * Both actionType and type are sent as query parameters, and the answer has the same
     * SignResponse shape as getSignInfo.
     */
    @GET("welfare/claim")
    Observable<ResEntity<SignResponse>> claimSign(@Query("actionType") int actionType, @Query("type") int type);

    @GET("welfare/box")
    Observable<ResEntity<TreasureBoxResponse>> getTreasureBox();

    /**
     * scene selects which wallet widget is returned. addMoneySingle takes the same query
     * parameter.
     */
    @GET("wallet/widget")
    Observable<ResEntity<WalletWidgetResponse>> getWalletWidget(@Query("scene") int scene);

    @GET("wallet/add")
    Observable<ResEntity<AddMoneySingleResponse>> addMoneySingle(@Query("scene") int scene);

    /**
     * The list of withdrawal amounts depends on the paymentWay query parameter.
     */
    @GET("withdraw/amounts")
    Observable<ResEntity<WithdrawAmountListResponse>> getWithdrawAmountList(@Query("paymentWay") int paymentWay);

    @POST("withdraw/advance")
    Observable<ResEntity<AdvanceResponse>> advance(@Body AdvanceRequest request);

    @GET("withdraw/records")
    Observable<ResEntity<WithdrawRecordResponse>> getWithdrawRecords(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);
}
