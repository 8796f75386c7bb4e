/*
 * Declares the server endpoints the app calls, as a Retrofit interface in which each abstract
 * method stands for one HTTP request. Retrofit builds the implementation at runtime from the
 * annotations: the verb annotation gives the method and a path relative to the base URL, and each
 * parameter fills a path placeholder, a query parameter, a header or the request body. Every
 * method returns an RxJava Single or Observable, so nothing is sent until a caller subscribes, and
 * each new subscription sends the request again. Typed results are decoded from the response by
 * the converter registered on the Retrofit instance, while ResponseBody and Response results give
 * the caller the raw body or the whole HTTP response. The interface holds no state, so callers
 * combine methods themselves, for example by asking for page 1, 2, 3 of a list in turn.
 */
package apiservice;

import com.gh.common.filter.RegionSetting;
import com.gh.gamecenter.common.entity.IdfaData;
import com.gh.gamecenter.common.entity.LaunchRedirectWrapper;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.entity.OssEntity;
import com.gh.gamecenter.common.entity.PKEntity;
import com.gh.gamecenter.common.entity.SignatureEntity;
import com.gh.gamecenter.common.entity.ToolBoxEntity;
import com.gh.gamecenter.common.entity.WechatConfigEntity;
import com.gh.gamecenter.entity.ActivityLabelEntity;
import com.gh.gamecenter.entity.AdConfig;
import com.gh.gamecenter.entity.AddonsUnreadEntity;
import com.gh.gamecenter.entity.BravimexCommentEntity;
import com.gh.gamecenter.entity.AppEntity;
import com.gh.gamecenter.entity.ApplyModeratorStatusEntity;
import com.gh.gamecenter.entity.ArchiveEntity;
import com.gh.gamecenter.entity.AvatarBorderCategoryEntity;
import com.gh.gamecenter.entity.BadgeEntity;
import com.gh.gamecenter.entity.BlockEntity;
import com.gh.gamecenter.entity.BottomTab;
import com.gh.gamecenter.entity.CarouselEntity;
import com.gh.gamecenter.entity.CategoryEntity;
import com.gh.gamecenter.entity.SolvaTiaContentEntity;
import com.gh.gamecenter.entity.SolvaTiaEntity;
import com.gh.gamecenter.entity.DataUnionEntity;
import com.gh.gamecenter.entity.DefaultAvatar;
import com.gh.gamecenter.entity.DeviceDialogEntity;
import com.gh.gamecenter.entity.DialogEntity;
import com.gh.gamecenter.entity.DiscoveryGameCardEntity;
import com.gh.gamecenter.entity.DiscoveryGameCardLabel;
import com.gh.gamecenter.entity.DiverterWrapper;
import com.gh.gamecenter.entity.FloatWindowSettingEntity;
import com.gh.gamecenter.entity.FollowCommonContentCollection;
import com.gh.gamecenter.entity.FollowDynamicEntity;
import com.gh.gamecenter.entity.FollowUserEntity;
import com.gh.gamecenter.entity.FollowersOrFansEntity;
import com.gh.gamecenter.entity.ForumActivityCategoryEntity;
import com.gh.gamecenter.entity.ForumActivityEntity;
import com.gh.gamecenter.entity.ForumBannerEntity;
import com.gh.gamecenter.entity.ForumCategoryEntity;
import com.gh.gamecenter.entity.ForumDetailEntity;
import com.gh.gamecenter.entity.ForumEntity;
import com.gh.gamecenter.entity.ForumUnreadEntity;
import com.gh.gamecenter.entity.GameCollectionCoverEntity;
import com.gh.gamecenter.entity.GameCollectionListEntity;
import com.gh.gamecenter.entity.GameCollectionPlayerCreationEntity;
import com.gh.gamecenter.entity.GameCollectionTagEntity;
import com.gh.gamecenter.entity.GameColumnCollection;
import com.gh.gamecenter.entity.GameData;
import com.gh.gamecenter.entity.GameDigestEntity;
import com.gh.gamecenter.entity.GameGuidePopupEntity;
import com.gh.gamecenter.entity.GameServerTestDisplaySetting;
import com.gh.gamecenter.entity.GameServerTestTopGame;
import com.gh.gamecenter.entity.GameServerTestV2Entity;
import com.gh.gamecenter.entity.GameVideoInfo;
import com.gh.gamecenter.entity.GamesCollectionDetailEntity;
import com.gh.gamecenter.entity.GamesCollectionEntity;
import com.gh.gamecenter.entity.HomeGameCollectionEntity;
import com.gh.gamecenter.entity.HomeItemTestV2Entity;
import com.gh.gamecenter.entity.ImageInfoEntity;
import com.gh.gamecenter.entity.InterestedGameEntity;
import com.gh.gamecenter.entity.DorsaniaDetailEntity;
import com.gh.gamecenter.entity.MultiTabNav;
import com.gh.gamecenter.entity.AlvoZaContentCard;
import com.gh.gamecenter.entity.MyVideoEntity;
import com.gh.gamecenter.entity.NewApiSettingsEntity;
import com.gh.gamecenter.entity.NewSettingsEntity;
import com.gh.gamecenter.entity.NewsDetailEntity;
import com.gh.gamecenter.entity.PackageFilter;
import com.gh.gamecenter.entity.PackageGame;
import com.gh.gamecenter.entity.PersonalHistoryEntity;
import com.gh.gamecenter.entity.PullDownPush;
import com.gh.gamecenter.entity.Rating;
import com.gh.gamecenter.entity.RatingComment;
import com.gh.gamecenter.entity.RatingDraftEntity;
import com.gh.gamecenter.entity.RatingReplyEntity;
import com.gh.gamecenter.entity.RecommendPopupEntity;
import com.gh.gamecenter.entity.ReserveModifyEntity;
import com.gh.gamecenter.entity.ReserveReminderEntity;
import com.gh.gamecenter.entity.SearchGameUnionEntity;
import com.gh.gamecenter.entity.SearchSubjectEntity;
import com.gh.gamecenter.entity.ServerPublishEntity;
import com.gh.gamecenter.entity.ServerSubscriptionEntity;
import com.gh.gamecenter.entity.ServerTestEntity;
import com.gh.gamecenter.entity.ServersGameCategory;
import com.gh.gamecenter.entity.SidebarsEntity;
import com.gh.gamecenter.entity.SignEntity;
import com.gh.gamecenter.entity.SpecialCatalogEntity;
import com.gh.gamecenter.entity.StartPointEntity;
import com.gh.gamecenter.entity.SubjectEntity;
import com.google.gson.JsonArray;
import com.gh.gamecenter.entity.StartupAdEntity;
import com.gh.gamecenter.energy.entity.CommodityEntity;
import com.gh.gamecenter.energy.entity.RollNoticeEntity;
import com.gh.gamecenter.energy.entity.TaskEntity;
import com.gh.gamecenter.energy.entity.CommodityCategoryEntity;
import com.gh.gamecenter.entity.SubjectListGameUnionEntity;
import com.gh.gamecenter.entity.SubjectRefreshEntity;
import com.gh.gamecenter.entity.SubjectSettingEntity;
import com.gh.gamecenter.entity.TagEntity;
import com.gh.gamecenter.feature.entity.TimeEntity;
import com.gh.gamecenter.entity.ToolBoxBlockEntity;
import com.gh.gamecenter.entity.UnifiedUserTrendEntity;
import com.gh.gamecenter.entity.UserAuthEntity;
import com.gh.gamecenter.entity.ValidateCodeRequest;
import com.gh.gamecenter.entity.ValidateCodeResponse;
import com.gh.gamecenter.entity.VersionVoteEntity;
import com.gh.gamecenter.entity.VideoDataOverViewEntity;
import com.gh.gamecenter.entity.PrivoRioEntity;
import com.gh.gamecenter.entity.VideoEntity;
import com.gh.gamecenter.entity.VideoTagEntity;
import com.gh.gamecenter.entity.VoteEntity;
import com.gh.gamecenter.entity.WhitePackageListEntity;
import com.gh.gamecenter.feature.entity.AliPayEntity;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.qa.entity.AnswerDraftEntity;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.ArticleDraftEntity;
import com.gh.gamecenter.feature.entity.ArticleEntity;
import com.gh.gamecenter.feature.entity.AvatarBorderEntity;
import com.gh.gamecenter.feature.entity.BackgroundImageEntity;
import com.gh.gamecenter.feature.entity.BaseEntity;
import com.gh.gamecenter.feature.entity.BigEvent;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.feature.entity.CommentnumEntity;
import com.gh.gamecenter.feature.entity.ConcernEntity;
import com.gh.gamecenter.feature.entity.FloatingWindowEntity;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.GameServiceAreaConfig;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;
import com.gh.gamecenter.feature.entity.DorsaniaStatusEntity;
import com.gh.gamecenter.feature.entity.MessageDigestEntity;
import com.gh.gamecenter.feature.entity.MessageUnreadCount;
import com.gh.gamecenter.feature.entity.MessageUnreadEntity;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.feature.entity.PersonalEntity;
import com.gh.gamecenter.feature.entity.CalbeTorEntity;
import com.gh.gamecenter.feature.entity.ReserveOnlineEntity;
import com.gh.gamecenter.feature.entity.ServerCalendarEntity;
import com.gh.gamecenter.feature.entity.ServerCalendarFormEntity;
import com.gh.gamecenter.feature.entity.ServerCalendarGame;
import com.gh.gamecenter.feature.entity.ServerCalendarNotifySetting;
import com.gh.gamecenter.feature.entity.SettingsEntity;
import com.gh.gamecenter.feature.entity.SimulatorEntity;
import com.gh.gamecenter.feature.entity.TrialEntity;
import com.gh.gamecenter.feature.entity.UserEntity;
import com.gh.gamecenter.entity.ViewsEntity;
import com.gh.gamecenter.feature.entity.WXSubscribeMsgConfig;
import com.gh.gamecenter.feature.entity.WechatPayEntity;
import com.gh.gamecenter.feature.entity.WechatWorkBindEntity;
import com.gh.gamecenter.feature.entity.ZoneEntity;
import com.gh.gamecenter.gamedetail.entity.GameDetailData;
import com.gh.gamecenter.gamedetail.entity.GameDetailSetting;
import com.gh.gamecenter.gamedetail.entity.GameDetailTabEntity;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.gh.gamecenter.personalhome.rating.MyRating;
import com.gh.gamecenter.qa.entity.AnswerDetailEntity;
import com.gh.gamecenter.qa.entity.ArticleDetailEntity;
import com.gh.gamecenter.qa.entity.AskSubjectEntity;
import com.gh.gamecenter.qa.entity.EditorInsertDefaultEntity;
import com.gh.gamecenter.qa.entity.InviteEntity;
import com.gh.gamecenter.qa.entity.QuestionHistoryDetailEntity;
import com.gh.gamecenter.qa.entity.QuestionHistoryEntity;
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity;
import com.gh.gamecenter.qa.entity.QuestionsIndexEntity;
import com.gh.gamecenter.qa.entity.TopCommunityCategory;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;

import home.custom.CustomPageModel;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService2 {

    /**
     * Reads an activity's video stream 20 items at a time: page_size is fixed in the path and
     * Retrofit appends page after it, so page 3 asks for the third block of 20. A null type or act
     * is dropped from the URL rather than sent empty, which lets one method serve callers that
     * know only some of the filters.
     */
    @GET("activities/videos/{video_id}/stream?page_size=20")
    Single<ArrayList<VideoEntity>> getActivityVideoStream(@Path("video_id") String videoId, @Query("page") int page,
                                                        @Query("type") String type, @Query("act") String act);

    /**
     * Unlike most feeds here, the page size comes from the caller. Because the result type is the
     * decoded list and not a Response wrapper, a non-2xx status reaches subscribers as an error
     * instead of as a value.
     */
    @GET("messages/unread/event")
    Observable<List<MessageDigestEntity>> getUnreadEvents(@Query("page") int page, @Query("page_size") int pageSize);

    @POST("videos/logs")
    Single<ResponseBody> postVideoLogs(@Body RequestBody body);

    /**
     * Same fixed page size of 20 as the activity stream, but keyed by page alone, so paging
     * depends only on the counter the caller increments.
     */
    @GET("videos/stream?page_size=20")
    Single<ArrayList<VideoEntity>> getVideoStream(@Query("page") int page);

    @GET("dsp/columns/detail/recommend")
    Single<GameDetailData> getWelmeRelRecommend();

    /**
     * Returns the raw body rather than a decoded type, so the caller is responsible for parsing
     * the text and closing the body.
     */
    @GET("users/auth_text")
    Observable<ResponseBody> getAuthText();

    /**
     * The leading slash makes the path resolve from the root of the base URL's host, discarding
     * any path segments the base URL carries; paths written without a slash are appended below the
     * base path instead, so the two styles only match when the base URL has no path.
     */
    @POST("/users/games/{game_id}/archives/{archive_id}/download")
    Single<ResponseBody> downloadArchive(@Path("game_id") String gameId, @Path("archive_id") String archiveId);

    /**
     * Reads the configuration for one-time subscription messages; the same filter string is
     * expected again by postWechatOneTimeCallBack, so callers pass identical values to both calls.
     */
    @GET("messages/wechat/one_time/config")
    Single<WXSubscribeMsgConfig> getWechatOneTimeConfig(@Query("filter") String filter);

    /**
     * The filter travels in the query and the callback data in the body, so both must be given; a
     * null filter is simply omitted from the URL.
     */
    @POST("messages/wechat/one_time/call_back")
    Single<ResponseBody> postWechatOneTimeCallBack(@Query("filter") String filter, @Body RequestBody body);

    /**
     * The leading "./" keeps the first segment, which contains a colon, from being read as a URL
     * scheme, so the path still resolves relative to the base URL. The result is wrapped in
     * Response, which means a non-2xx status arrives as a value whose status and headers the
     * caller checks, not as an error. A null value in the map makes Retrofit throw.
     */
    @GET("./bbses:search")
    Observable<Response<List<AnswerEntity>>> searchBbsContents(@QueryMap HashMap<String, String> map, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * Reads whether the current user's moderator application for this forum is pending or settled;
     * the id is placed into the path and percent-encoded by Retrofit.
     */
    @GET("api_go/bbses/{bbs_id}/moderators_apply_status")
    Observable<ApplyModeratorStatusEntity> getModeratorApplyStatus(@Path("bbs_id") String bbsId);

    @POST("api_go/bbses/{bbs_id}/moderators_apply")
    Observable<ResponseBody> applyModerator(@Path("bbs_id") String bbsId);

    /**
     * Filtering data travels in the POST body, and the answer is decoded into BaseEntity, an
     * envelope the caller opens to reach the list of area configs.
     */
    @POST("vip/game/service_area")
    Observable<BaseEntity<List<GameServiceAreaConfig>>> getServiceAreaConfigs(@Body RequestBody body);

    @GET("/settings/game_installed/whitelist")
    Single<WhitePackageListEntity> getGameInstalledWhitelist();

    /**
     * The user id is in the path and type in the query; the response is left as a generic
     * JsonObject inside BaseEntity, so the caller reads its fields by name.
     */
    @POST("vip/user/{userId}/game")
    Single<BaseEntity<JsonObject>> postVipGame(@Path("userId") String userId, @Query("type") String type, @Body RequestBody body);

    /**
     * A POST with only path and query values; Retrofit sends an empty body. The trial details come
     * back inside the BaseEntity envelope.
     */
    @POST("vip/user/{userId}/recharge_trial")
    Single<BaseEntity<TrialEntity>> rechargeTrial(@Path("userId") String userId, @Query("type") String type);

    /**
     * Creates an Alipay order for one good and one user; getAlipayOrder reads an order back by its
     * number for the same user and type.
     */
    @POST("pay/alipay/goods/{goodId}/user/{userId}")
    Single<BaseEntity<AliPayEntity>> postAlipayGoods(@Path("goodId") String goodId, @Path("userId") String userId, @Query("type") String type);

    /**
     * WeChat counterpart of postAlipayGoods with the same path shape and type query, decoded into
     * a WechatPayEntity inside BaseEntity.
     */
    @POST("pay/wechat/goods/{goodId}/user/{userId}")
    Single<BaseEntity<WechatPayEntity>> postWechatGoods(@Path("goodId") String goodId, @Path("userId") String userId, @Query("type") String type);

    /**
     * Reads an Alipay order by number; the answer stays an untyped JsonObject in the envelope, so
     * status fields are read by name.
     */
    @GET("pay/alipay/order/{orderNo}/user/{userId}")
    Single<BaseEntity<JsonObject>> getAlipayOrder(@Path("orderNo") String orderNo, @Path("userId") String userId, @Query("type") String type);

    /**
     * WeChat counterpart of getAlipayOrder, with the same parameters and the same untyped result.
     */
    @GET("pay/wechat/order/{orderNo}/user/{userId}")
    Single<BaseEntity<JsonObject>> getWechatOrder(@Path("orderNo") String orderNo, @Path("userId") String userId, @Query("type") String type);

    /**
     * Lists servers the user is notified about, with caller-chosen paging; the companion
     * getNotifyGames lists the games instead.
     */
    @GET("games/servers/notify_servers")
    Single<List<ServerCalendarFormEntity>> getNotifyServers(@Query("page") int page, @Query("page_size") int pageSize);

    @GET("games/servers/notify_games")
    Single<List<ServerCalendarGame>> getNotifyGames(@Query("page") int page, @Query("page_size") int pageSize);

    /**
     * The raw body is returned, so the switch value has to be parsed by the caller.
     */
    @GET("exam/etiquette/switch_status")
    Single<ResponseBody> getEtiquetteSwitch();

    /**
     * The boolean refresh is always written, as true or false, and the map adds any further query
     * parameters; every key and value in that map must be non-null.
     */
    @GET("community/user/{user_id}/my_follow")
    Single<List<FollowUserEntity>> getMyFollows(@Path("user_id") String userId, @Query("version") String version, @Query("channel") String channel,
                                              @Query("page") int page, @Query("refresh") boolean refresh, @QueryMap Map<String, Object> map);

    /**
     * Version and channel are passed as plain strings; either one set to null is left out of the
     * URL.
     */
    @GET("community/follow_tab/recommend_user")
    Single<List<UserEntity>> getFollowRecommendUsers(@Query("version") String version, @Query("channel") String channel);

    /**
     * Reads the common collection block of the follow tab one page at a time, with version and
     * channel sent alongside the page number.
     */
    @GET("community/follow_tab/common_collection")
    Single<List<FollowCommonContentCollection>> getSolvaTiaFollowTab(@Query("version") String version, @Query("channel") String channel,
                                                                           @Query("page") int page);

    /**
     * Leading slash, so this setting resolves from the host root while the game list below
     * resolves under the base path; both only reach the same prefix when the base URL has no path.
     */
    @GET("/wechat_game/columns/{column_id}/setting")
    Observable<SubjectSettingEntity> getWechatColumnSetting(@Path("column_id") String columnId);

    /**
     * Paged list of games in a mini-game column with filter, page and page size chosen by the
     * caller.
     */
    @GET("wechat_game/columns/{column_id}/games")
    Single<List<GameEntity>> getWechatColumnGames(@Path("column_id") String columnId, @Query("filter") String filter, @Query("page") int page,
                                                @Query("page_size") int pageSize);

    /**
     * Fixed to the second page of 30 items; the caller passes only the column, so this cannot
     * fetch any other page.
     */
    @GET("wechat_game/columns/{column_id}/games?page=2&page_size=30")
    Observable<List<GameEntity>> getWechatColumnGamesPage2(@Path("column_id") String columnId);

    /**
     * Raw body, so the caller parses the reserve column data itself.
     */
    @GET("reserve_columns")
    Observable<ResponseBody> getReserveColumns();

    /**
     * Leading slash: the device path resolves from the host root, unlike postPlayedSimulatorGames
     * just below, which resolves under the base path.
     */
    @POST("/devices/{device_id}/installed_games")
    Single<ResponseBody> postDeviceInstalledGames(@Path("device_id") String deviceId, @Body RequestBody body);

    @POST("devices/{device_id}/played_simulator_games")
    Single<ResponseBody> postPlayedSimulatorGames(@Path("device_id") String deviceId, @Body RequestBody body);

    /**
     * Takes no paging, so the whole column list comes back in one response.
     */
    @GET("anliwall/columns")
    Single<List<SubjectEntity>> getAnliwallColumns();

    /**
     * Paged comment wall list; getAnliwallComment reads one comment by id.
     */
    @GET("anliwall/comments")
    Single<List<BravimexCommentEntity>> getAnliwallComments(@Query("page") int page, @Query("page_size") int pageSize);

    @GET("anliwall/comments/{comment_id}")
    Single<BravimexCommentEntity> getAnliwallComment(@Path("comment_id") String commentId);

    /**
     * Issued as a POST to the user path under the mini-game app id, with a leading slash so it
     * resolves from the host root. No body is given, so an empty one is sent.
     */
    @POST("/wechat_game/{appid}/user/{gid}")
    Single<ResponseBody> deleteWechatGameUser(@Path("appid") String appid, @Path("gid") String gid);

    /**
     * Leading slash again, matching getWechatColumnSetting; the game lists for the same column
     * resolve under the base path.
     */
    @GET("/games/qq_mini/columns/{column_id}/setting")
    Observable<SubjectSettingEntity> getQqMiniColumnSetting(@Path("column_id") String columnId);

    /**
     * Caller-driven paging for a mini-game column, the general form of getQqMiniColumnGames.
     */
    @GET("games/qq_mini/columns/{column_id}/games")
    Single<List<GameEntity>> getQqMiniColumnGamesList(@Path("column_id") String columnId, @Query("filter") String filter, @Query("page") int page,
                                                    @Query("page_size") int pageSize);

    /**
     * Pins page 2 with 30 items in the path; the caller cannot choose another page.
     */
    @GET("games/qq_mini/columns/{column_id}/games?page=2&page_size=30")
    Observable<List<GameEntity>> getQqMiniColumnGames(@Path("column_id") String columnId);

    @GET("games/qq_mini/columns")
    Observable<List<SubjectEntity>> getQqMiniColumns();

    /**
     * Archives shared for a game, paged, with the order set by sort; a null sort is omitted and
     * the server's default order applies.
     */
    @GET("users/games/{game_id}/archives/share")
    Observable<List<ArchiveEntity>> getArchiveShare(@Path("game_id") String gameId, @Query("page") int page, @Query("sort") String sort);

    /**
     * Same query shape as getArchiveShare but for the user's own archives of the game.
     */
    @GET("users/games/{game_id}/archives")
    Observable<List<ArchiveEntity>> getGameArchives(@Path("game_id") String gameId, @Query("page") int page, @Query("sort") String sort);

    /**
     * Leading slash, so the download history resolves from the host root.
     */
    @GET("/users/games/{game_id}/archives/download/histories")
    Single<List<ArchiveEntity>> getArchiveDownloadHistories(@Path("game_id") String gameId, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * Removes a downloaded archive record; the leading slash means it resolves differently from
     * deleteArchive below when the base URL has a path.
     */
    @DELETE("/users/games/{game_id}/archives/{archive_id}/download")
    Single<ResponseBody> deleteArchiveDownload(@Path("game_id") String gameId, @Path("archive_id") String archiveId);

    /**
     * Deletes the archive itself, without a leading slash, under the base path.
     */
    @DELETE("users/games/{game_id}/archives/{archive_id}")
    Single<ResponseBody> deleteArchive(@Path("game_id") String gameId, @Path("archive_id") String archiveId);

    /**
     * PATCH sends only the fields placed in the body, so the server updates those and leaves the
     * rest of the archive as it is.
     */
    @PATCH("users/games/{game_id}/archives/{archive_id}")
    Single<ResponseBody> updateArchive(@Path("game_id") String gameId, @Path("archive_id") String archiveId, @Body RequestBody body);

    /**
     * Leading slash and no body, so an empty POST body goes to the host-root path.
     */
    @POST("/games/{game_id}/archives/{archive_id}/usage")
    Single<ResponseBody> postArchiveUsage(@Path("game_id") String gameId, @Path("archive_id") String archiveId);

    /**
     * Likes a comment on a game list; the two ids fill separate placeholders, so swapping the
     * arguments targets a different resource.
     */
    @POST("api_go/game_list/{game_list_id}/comment/{comment_id}/like")
    Single<ResponseBody> likeGameListComment(@Path("game_list_id") String gameListId, @Path("comment_id") String commentId);

    @GET("api_go/game_list/{game_list_id}/comment/{comment_id}")
    Single<CommentEntity> getGameListComment(@Path("game_list_id") String gameListId, @Path("comment_id") String commentId);

    /**
     * Replies are paged and any extra query pairs come from the map, whose keys and values must
     * all be non-null.
     */
    @GET("api_go/game_list/{game_list_id}/comment/{comment_id}/reply")
    Single<List<CommentEntity>> getGameListCommentReplies(@Path("game_list_id") String gameListId, @Path("comment_id") String commentId,
                                                        @Query("page") int page, @QueryMap Map<String, Object> map);

    /**
     * The comment list is left as a raw JSON array inside Response, so the caller reads headers
     * and status and parses each element itself; a non-2xx status does not raise an error.
     */
    @GET("api_go/game_list/{game_list_id}/comment")
    Single<Response<com.google.gson.JsonArray>> getGameListComments(@Path("game_list_id") String gameListId,
                                                       @Query("page") int page, @QueryMap Map<String, Object> map);

    /**
     * Returns a generic JsonObject, so field names are read by the caller.
     */
    @GET("api_go/bbses/{bbs_id}/moderators_info")
    Single<com.google.gson.JsonObject> getModeratorsInfo(@Path("bbs_id") String bbsId);

    /**
     * Updates a comment with a POST to its own path, unlike deleteGameListComment, which uses
     * DELETE on the same path.
     */
    @POST("api_go/game_list/{game_list_id}/comment/{comment_id}")
    Observable<ResponseBody> updateGameListComment(@Path("game_list_id") String gameListId, @Path("comment_id") String commentId,
                                             @Body RequestBody body);

    @DELETE("api_go/game_list/{game_list_id}/comment/{comment_id}")
    Observable<ResponseBody> deleteGameListComment(@Path("game_list_id") String gameListId, @Path("comment_id") String commentId);

    /**
     * Report reason travels in the body; the comment is named by the two path ids.
     */
    @POST("api_go/game_list/{game_list_id}/comment/{comment_id}/report")
    Observable<ResponseBody> reportGameListComment(@Path("game_list_id") String gameListId, @Path("comment_id") String commentId,
                                             @Body RequestBody body);

    @POST("api_go/game_list/{game_list_id}/comment")
    Observable<ResponseBody> postGameListComment(@Path("game_list_id") String gameListId, @Body RequestBody body);

    /**
     * Changes the teen mode password with a PUT carrying the old and new values in the body built
     * by the caller.
     */
    @PUT("api_go/teen_mode/password")
    Single<ResponseBody> changeTeenModePassword(@Body RequestBody body);

    /**
     * A null androidId drops the query parameter instead of sending an empty one, so the server
     * receives no device id at all.
     */
    @GET("api_go/teen_mode/status")
    Single<ResponseBody> getTeenModeStatus(@Query("android_id") String androidId);

    /**
     * Unlock, lock and logout all take a caller-built body and return the raw response for the
     * caller to parse.
     */
    @POST("api_go/teen_mode/unlock")
    Single<ResponseBody> unlockTeenMode(@Body RequestBody body);

    @POST("api_go/teen_mode/lock")
    Single<ResponseBody> lockTeenMode(@Body RequestBody body);

    @POST("api_go/teen_mode/logout")
    Single<ResponseBody> teenModeLogout(@Body RequestBody body);

    @GET("signs")
    Single<ArrayList<SignatureEntity>> getSignatures();

    /**
     * PATCH with module in the query and the visit data in the body; both must agree with what
     * getDiverter was asked for.
     */
    @PATCH("app/diverter_visit_time")
    Single<ResponseBody> postDiverterVisitTime(@Query("module") String module, @Body RequestBody body);

    /**
     * A null firstAccess omits the Install-First-Access header altogether; the module goes in the
     * query and the map adds further parameters, each of which must be non-null.
     */
    @GET("app/diverter")
    Single<DiverterWrapper> getDiverter(@Header("Install-First-Access") String firstAccess, @Query("module") String module, @QueryMap Map<String, Object> map);

    /**
     * The diverters string is passed through as one query value; Retrofit percent-encodes any
     * commas or colons it contains.
     */
    @GET("app/multi_tab_nav/{nav_id}")
    Single<MultiTabNav> getMultiTabNav(@Path("nav_id") String navId, @Query("diverters") String diverter);

    @GET("app/data_union")
    Single<DataUnionEntity> getDataUnion(@Query("diverters") String diverter);

    /**
     * The AD_card argument is sent under the query name AD; the parameter name in Java does not
     * matter, only the annotation value.
     */
    @GET("app/custom_page/{page_id}")
    Single<CustomPageModel> getCustomPage(@Path("page_id") String pageId, @Query("page") int page, @Query("AD") String AD_card);

    /**
     * Floating windows for a custom page; version and channel are optional and dropped when null.
     */
    @GET("app/custom_page/{page_id}/suspended_window")
    Single<List<FloatingWindowEntity>> getSuspendedWindows(@Path("page_id") String pageId, @Query("version") String version, @Query("channel") String channel);

    @GET("app/custom_page/{page_id}/pull_down_push")
    Single<PullDownPush> getCustomPagePullDownPush(@Path("page_id") String pageId, @Query("version") String version, @Query("channel") String channel);

    /**
     * A POST that returns data: the body carries the request and the list of PK entries is decoded
     * from the response.
     */
    @POST("app/pk")
    Single<List<PKEntity>> postPkList(@Body RequestBody body);

    /**
     * Submits a choice for one PK entry, named by the path id, with the choice in the body.
     */
    @POST("app/pk/{pk_id}")
    Single<ResponseBody> postPk(@Path("pk_id") String pkId, @Body RequestBody body);

    @GET("app/first_jump")
    Single<LaunchRedirectWrapper> getFirstJump(@Query("version") String version, @Query("channel") String channel);

    @POST("browses")
    Single<ResponseBody> postBrowse(@Body RequestBody body);

    /**
     * Same path as getVideoInfo but with field_id and section_name added; null values for those
     * two make the request identical to getVideoInfo.
     */
    @GET("videos/{video_id}")
    Single<ArrayList<VideoEntity>> getVideo(@Path("video_id") String videoId, @Query("filter") String filter,
                                          @Query("field_id") String fieldId, @Query("section_name") String sectionName);

    @GET("videos/{video_id}")
    Single<ArrayList<VideoEntity>> getVideoInfo(@Path("video_id") String videoId, @Query("filter") String filter);

    /**
     * A POST with page_size fixed in the path, four query values and a body. The cache_id lets the
     * server continue a stream from a known point while the body carries the caller's data.
     */
    @POST("videos/stream?page_size=20")
    Single<ArrayList<VideoEntity>> postVideoStream(@Query("type") String type, @Body RequestBody body,
                                                 @Query("video_id") String videoId, @Query("cache_id") String cacheId, @Query("page") int page);

    /**
     * Same endpoint as postVideoStream but sends game_id in place of cache_id, so one stream can
     * be scoped to a single game.
     */
    @POST("videos/stream?page_size=20")
    Single<ArrayList<VideoEntity>> postVideoStreamByGame(@Query("type") String type, @Body RequestBody body,
                                                       @Query("video_id") String videoId, @Query("game_id") String gameId, @Query("page") int page);

    /**
     * Videos around a given one, with type, act_id and filter all optional.
     */
    @GET("videos/{video_id}/scroll")
    Single<ArrayList<VideoEntity>> getVideoScroll(@Path("video_id") String videoId, @Query("type") String type,
                                                @Query("act_id") String actId, @Query("filter") String filter);

    @GET("videos/categories")
    Single<List<VideoTagEntity>> getVideoCategories();

    @GET("videos/tags")
    Single<List<VideoTagEntity>> getVideoTags();

    @POST("videos")
    Observable<ResponseBody> postVideo(@Body RequestBody body);

    /**
     * The colon action follows a slash, so no "./" prefix is needed; the reply is returned as a
     * generic JsonObject.
     */
    @POST("videos/{video_id}:share")
    Single<com.google.gson.JsonObject> shareVideo(@Path("video_id") String videoId);

    /**
     * Records a play of the video and returns a generic JsonObject the caller reads by field name.
     */
    @POST("videos/{video_id}:play")
    Single<com.google.gson.JsonObject> postVideoPlay(@Path("video_id") String videoId);

    /**
     * Sends the same request as cancelVideoCommentVote below; either method may be called.
     */
    @POST("videos/{video_id}/comments/{comment_id}:unvote")
    Observable<ResponseBody> unvoteVideoComment(@Path("video_id") String videoId, @Path("comment_id") String commentId);

    @POST("videos/{video_id}/comments/{comment_id}:vote")
    Observable<ResponseBody> voteVideoComment(@Path("video_id") String videoId, @Path("comment_id") String commentId);

    /**
     * Identical request to unvoteVideoComment; only the Java name differs.
     */
    @POST("videos/{video_id}/comments/{comment_id}:unvote")
    Observable<ResponseBody> cancelVideoCommentVote(@Path("video_id") String videoId, @Path("comment_id") String commentId);

    /**
     * Set-top takes extra query pairs from the map, while unsetTopVideoComment below takes none.
     */
    @POST("videos/comments/{comment_id}:set-top")
    Observable<ResponseBody> setTopVideoComment(@Path("comment_id") String commentId, @QueryMap Map<String, Object> map);

    @POST("videos/comments/{comment_id}:unset-top")
    Observable<ResponseBody> unsetTopVideoComment(@Path("comment_id") String commentId);

    /**
     * Deactivates a comment by id only, with an empty POST body.
     */
    @POST("videos/comments/{comment_id}:inactivate")
    Single<ResponseBody> deactivateVideoComment(@Path("comment_id") String commentId);

    @GET("videos/activity_tags/switch_status")
    Single<com.google.gson.JsonObject> getVideoActivityTagsSwitch();

    /**
     * Location and bbs_id are both optional; null drops each from the URL.
     */
    @GET("videos/activity_tags")
    Observable<ArrayList<ActivityLabelEntity>> getVideoActivityTags(@Query("location") String location, @Query("bbs_id") String bbsId);

    @POST("bbses/{bbsId}/videos/{video_id}/activity_tags")
    Observable<ResponseBody> postVideoActivityTags(@Path("bbsId") String bbsId, @Path("video_id") String videoId, @Body RequestBody body);

    /**
     * The "./" keeps the colon in the first segment from being taken as a scheme. view=union is
     * fixed in the path and the other values are appended after it.
     */
    @GET("./games:search?view=union")
    Observable<List<SearchGameUnionEntity>> searchGamesUnion(@Query("keyword") String keyword,
                                                       @Query("page") int page, @Query("version") String version,
                                                       @Query("channel") String channel, @Query("AD") String adType);

    /**
     * Tags for games, narrowed by the optional filter.
     */
    @GET("games/tags")
    Single<ArrayList<TagEntity>> getGameTags(@Query("filter") String filter);

    @GET("users/icons")
    Observable<ArrayList<DefaultAvatar>> getDefaultAvatars();

    @GET("users/background_images")
    Observable<ArrayList<BackgroundImageEntity>> getBackgroundImages();

    /**
     * Header data of one common collection; its contents are read by the two methods below.
     */
    @GET("home/common_collection/{collection_id}")
    Observable<SolvaTiaEntity> getSolvaTia(@Path("collection_id") String collectionId);

    /**
     * Same endpoint as getSolvaTiaContentsList below; the only difference is the type the response
     * is decoded into, so the caller picks the shape it needs.
     */
    @GET("home/common_collection/{collection_id}/contents")
    Observable<List<SolvaTiaContentEntity>> getSolvaTiaContents(@Path("collection_id") String collectionId,
                                                                          @Query("page") int page);

    /**
     * Decodes the same contents into CustomPageModel.RecommendCard entries instead of
     * SolvaTiaContentEntity.
     */
    @GET("home/common_collection/{collection_id}/contents")
    Observable<List<CustomPageModel.RecommendCard>> getSolvaTiaContentsList(@Path("collection_id") String collectionId,
                                                                                         @Query("page") int page);

    @GET("game_lists/carousel")
    Single<List<CarouselEntity>> getGameListCarousel();

    @GET("game_lists/activity/tags")
    Single<ArrayList<ActivityLabelEntity>> getActivityTags();

    /**
     * Creates a game list from the body; submitGameList then submits an existing list by its id.
     */
    @POST("game_lists")
    Observable<ResponseBody> createGameList(@Body RequestBody body);

    @POST("game_lists/{game_list_id}:submit")
    Observable<ResponseBody> submitGameList(@Path("game_list_id") String gameListId);

    /**
     * PUT replaces the list's fields with those in the body; the body is the first parameter here,
     * which Retrofit allows in any order.
     */
    @PUT("game_lists/{game_list_id}")
    Observable<ResponseBody> updateGameList(@Body RequestBody body,
                                      @Path("game_list_id") String gameListId);

    /**
     * view=draft is fixed, so only drafts of the user come back, one page at a time.
     */
    @GET("users/{user_id}/game_lists?view=draft")
    Observable<List<GamesCollectionEntity>> getGameListDrafts(@Path("user_id") String userId,
                                                        @Query("page") int page);

    /**
     * Reads one draft by id with the same fixed draft view.
     */
    @GET("game_lists/{game_list_id}?view=draft")
    Observable<GamesCollectionEntity> getGameListDraft(@Path("game_list_id") String gameListId);

    @GET("game_lists/collections/hot_list/tab")
    Observable<List<GameCollectionListEntity>> getCollectionHotList();

    @GET("game_lists/hot_columns")
    Single<List<SubjectEntity>> getHotColumns();

    /**
     * Same parameter set as getGameColumnContents below, but under the game list collections
     * prefix.
     */
    @GET("game_lists/collections/{collection_id}/contents")
    Single<List<CustomPageModel.CollectionModel.CollectionContent>> getCollectionContents(@Path("collection_id") String collectionId,
                                                                                        @Query("view") String view,
                                                                                        @Query("page") int page,
                                                                                        @Query("page_size") int pageSize);

    /**
     * Game column collection contents, paged by the caller with an optional view.
     */
    @GET("games/columns/collections/{collection_id}/contents")
    Single<List<CustomPageModel.CollectionModel.CollectionContent>> getGameColumnContents(@Path("collection_id") String collectionId,
                                                                                        @Query("view") String view,
                                                                                        @Query("page") int page,
                                                                                        @Query("page_size") int pageSize);

    @GET("game_lists/{game_list_id}")
    Single<GamesCollectionDetailEntity> getGameListDetail(@Path("game_list_id") String gameListId);

    /**
     * view, page and page_size are explicit while further filters come from the params map; none
     * of the map's keys or values may be null.
     */
    @GET("game_lists")
    Single<List<GamesCollectionEntity>> getGameLists(@Query("view") String view, @Query("page") int page,
                                                   @Query("page_size") int pageSize, @QueryMap Map<String, Object> params);

    /**
     * view=hot is fixed; random is sent as a string and dropped when null.
     */
    @GET("game_lists?view=hot")
    Single<List<GamesCollectionEntity>> getHotGameLists(@Query("random") String random, @Query("page") int page,
                                                      @Query("page_size") int pageSize);

    @GET("game_lists/collections/hot_list/{collection_id}")
    Observable<List<GamesCollectionEntity>> getHotListCollection(@Path("collection_id") String collectionId);

    /**
     * Vote, unvote and share each post an empty body to an action on the list.
     */
    @POST("game_lists/{game_list_id}:vote")
    Single<ResponseBody> voteGameList(@Path("game_list_id") String gameListId);

    @POST("game_lists/{game_list_id}:unvote")
    Single<ResponseBody> unvoteGameList(@Path("game_list_id") String gameListId);

    @POST("game_lists/{game_list_id}:share")
    Single<ResponseBody> shareGameList(@Path("game_list_id") String gameListId);

    @DELETE("game_lists/{game_list_id}")
    Observable<ResponseBody> deleteGameList(@Path("game_list_id") String gameListId);

    /**
     * is_week is a primitive boolean, so it is always sent, as true or false.
     */
    @GET("game_lists/collections/hot_list/player_creation")
    Observable<GameCollectionPlayerCreationEntity> getPlayerCreationHotList(@Query("is_week") boolean isWeek);

    /**
     * Server test columns for an optional filter; getStartPoint reads the matching start point
     * with the same filter.
     */
    @GET("columns/tests/v2")
    Observable<GameServerTestV2Entity> getColumnTests(@Query("filter") String filter);

    @GET("columns/tests/v2/start_point")
    Observable<StartPointEntity> getStartPoint(@Query("filter") String filter);

    /**
     * The path placeholder is id while the Java name is linkId; only the annotation value decides
     * where it goes.
     */
    @GET("columns/tests/{id}")
    Single<ServerTestEntity> getColumnTestTable(@Path("id") String linkId, @Query("view") String view);

    /**
     * Mini game search with caller-chosen paging; getMiniGameSearchConfigs takes only the keyword.
     */
    @GET("mini_game/search")
    Observable<List<GameEntity>> searchMiniGames(@Query("keyword") String keyword, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("mini_game/search/configs")
    Observable<List<GameEntity>> getMiniGameSearchConfigs(@Query("keyword") String keyword);

    /**
     * The game type fills the path, so an empty string would leave an empty segment.
     */
    @GET("mini_game/recently_played/{game_type}")
    Single<List<GameEntity>> getRecentlyPlayedGames(@Path("game_type") String gameType);

    @POST("mark")
    Single<ResponseBody> postMark(@Body RequestBody body);

    /**
     * Raw browser help text for a device maker; a null manufacturer is omitted.
     */
    @GET("install_method/browser_help")
    Single<ResponseBody> getBrowserHelp(@Query("manufacturer") String manufacturer);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("./mobile_auth:bind")
    Single<ResponseBody> bindMobileAuth(@Query("step") int step, @Body RequestBody body);

    /**
     * Status entries for the given filter; a null filter asks for status with no filter.
     */
    @GET("dorsania/status")
    Observable<List<DorsaniaStatusEntity>> getDorsaniaStatus(@Query("filter") String filter);

    /**
     * The unfiltered list; getDorsaniaByFilter and getDorsaniaList below build the same request
     * when their filter is null.
     */
    @GET("dorsania")
    Observable<List<DorsaniaEntity>> getDorsania(@Query("page") int page);

    /**
     * Same request as getDorsaniaList; the Java parameter is called type but is sent as filter.
     */
    @GET("dorsania")
    Observable<List<DorsaniaEntity>> getDorsaniaByFilter(@Query("filter") String type, @Query("page") int page);

    @GET("dorsania")
    Observable<List<DorsaniaEntity>> getDorsaniaList(@Query("filter") String filter, @Query("page") int page);

    /**
     * Detail view is fixed in the path; getDorsaniaDigest uses the digest view of the same
     * resource.
     */
    @GET("dorsania/{dorsania_id}?view=detail")
    Observable<DorsaniaDetailEntity> getDorsaniaDetail(@Path("dorsania_id") String dorsaniaId);

    @GET("dorsania/{dorsania_id}?view=digest")
    Observable<DorsaniaEntity> getDorsaniaDigest(@Path("dorsania_id") String dorsaniaId);

    /**
     * Same action as taoDorsania without the CODE header.
     */
    @POST("dorsania/{dorsania_id}:tao")
    Observable<ResponseBody> taoDorsaniaWithoutCode(@Path("dorsania_id") String dorsaniaId);

    /**
     * A null code omits the CODE header, which makes the request identical to
     * taoDorsaniaWithoutCode.
     */
    @POST("dorsania/{dorsania_id}:tao")
    Observable<ResponseBody> taoDorsania(@Header("CODE") String code, @Path("dorsania_id") String dorsaniaId);

    @POST("dorsania/{dorsania_id}:ling")
    Observable<ResponseBody> lingDorsania(@Path("dorsania_id") String dorsaniaId);

    /**
     * The Java argument type is sent under the query name filter.
     */
    @GET("users/{user_id}/dorsania/codes")
    Observable<List<DorsaniaEntity>> getUserDorsaniaCodes(@Path("user_id") String userId,
                                              @Query("page") int page, @Query("filter") String type);

    /**
     * The code fills a path segment; Retrofit percent-encodes it, so slashes inside a code cannot
     * split the path.
     */
    @DELETE("users/{user_id}/dorsania/codes/{code}")
    Observable<ResponseBody> deleteDorsaniaCode(@Path("user_id") String userId, @Path("code") String code);

    @GET("users/{user_id}/follows/dorsania")
    Observable<List<DorsaniaEntity>> getFollowedDorsania(@Path("user_id") String userId, @Query("page") int page);

    /**
     * Same endpoint as getBbsSlides below, decoded into ForumBannerEntity instead of LinkEntity.
     */
    @GET("bbses/slides")
    Single<List<ForumBannerEntity>> getBbsSlidesBanners();

    @GET("bbses/slides")
    Observable<List<LinkEntity>> getBbsSlides();

    @GET("index/slides")
    Observable<List<LinkEntity>> getIndexSlides();

    /**
     * Links inside a column collection, paged; getColumnCollection reads the collection itself.
     */
    @GET("columns/collections/{collection_id}/contents")
    Observable<List<LinkEntity>> getCollectionContentLinks(@Path("collection_id") String collectionId,
                                                     @Query("page") int page);

    @GET("columns/collections/{collection_id}")
    Observable<GameColumnCollection> getColumnCollection(@Path("collection_id") String id);

    @GET
    Observable<List<GameEntity>> getGamesByUrl(@Url String url);

    /**
     * view=digest is fixed; filter and page are appended.
     */
    @GET("articles?view=digest")
    Observable<List<NewsEntity>> getDigestArticles(@Query("filter") String filter,
                                             @Query("page") int page);

    @GET("articles/{article_id}/suggestions")
    Observable<List<NewsEntity>> getArticleSuggestions(@Path("article_id") String articleId);

    /**
     * Reads the interested game; deleteInterestedGame below updates it with a PUT on the same
     * path.
     */
    @GET("user/_interested_game")
    Single<InterestedGameEntity> getInterestedGame();

    /**
     * Removal is done by PUT with a body describing the new state, not by DELETE.
     */
    @PUT("user/_interested_game")
    Single<ResponseBody> deleteInterestedGame(@Body RequestBody body);

    /**
     * Like getGamesByUrl, the address comes from the caller, here decoded into news entries.
     */
    @GET
    Observable<List<NewsEntity>> getNews(@Url String url);

    /**
     * Activity task calls post an empty body keyed only by the id in the path.
     */
    @POST("activity_pages/no-login/task/{game_id}")
    Single<ResponseBody> postActivityNoLoginTask(@Path("game_id") String gameId);

    @GET("activity_pages/download-done/{activity_id}")
    Single<ResponseBody> downloadDoneActivity(@Path("activity_id") String activityId);

    @POST("activity_pages/task/{game_id}")
    Single<ResponseBody> postActivityTask(@Path("game_id") String gameId);

    /**
     * prevTime is a boxed Long so that null can omit prev_time, for example on a first request
     * with no earlier dialog; prevId and openType are dropped when null in the same way.
     */
    @GET("dialog")
    Single<DialogEntity> getDialog(@Query("channel") String channel,
                                 @Query("prev_id") String prevId, @Query("prev_time") Long prevTime,
                                 @Query("open_type") String openType);

    /**
     * Certification state decoded into UserInfoEntity; the review, switch and notice calls below
     * read other parts of the same flow.
     */
    @GET("certification")
    Single<UserInfoEntity> getCertification();

    @GET("certification/review")
    Single<ResponseBody> getCertificationReview();

    @GET("certification/switch")
    Single<com.google.gson.JsonObject> getCertificationSwitch();

    @GET("certification/notice")
    Observable<ResponseBody> getCertificationNotice();

    /**
     * The "./" prefix is needed because the first segment contains a colon; the review data is in
     * the body.
     */
    @POST("./certification:review")
    Single<ResponseBody> certificationReview(@Body RequestBody body);

    /**
     * Same prefix rule as certificationReview, with the data to check in the body.
     */
    @POST("./certification:check")
    Single<ResponseBody> checkCertification(@Body RequestBody body);

    /**
     * The header overrides the body's media type, so the comment is always sent as JSON.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("articles/{article_id}/comments")
    Observable<ResponseBody> postArticleCommentJson(@Path("article_id") String articleId, @Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("articles/comments/{comment_id}:reply")
    Observable<ResponseBody> replyArticleComment(@Path("comment_id") String commentId, @Body RequestBody body);

    /**
     * Hot order is fixed in the path; page size and page come from the caller.
     */
    @GET("articles/{article_id}/comments?filter=order:hot")
    Observable<List<CommentEntity>> getArticleHotComments(@Path("article_id") String articleId, @Query("page_size") int pageSize,
                                                    @Query("page") int page);

    @GET("articles/comments/{comment_id}/traces")
    Observable<List<CommentEntity>> getArticleCommentTraces(@Path("comment_id") String commentId, @Query("page") int page);

    @POST("articles/comments/{comment_id}:vote")
    Observable<ResponseBody> voteArticleComment(@Path("comment_id") String commentId);

    @POST("articles/comments/{comment_id}:report")
    Observable<ResponseBody> reportArticleComment(@Path("comment_id") String commentId, @Body RequestBody body);

    /**
     * Three views of one article are chosen by the fixed view query: rich, detail and digest.
     */
    @GET("articles/{article_id}?view=rich")
    Observable<ConcernEntity> getArticleRich(@Path("article_id") String articleId);

    @GET("articles/{article_id}?view=detail")
    Observable<NewsDetailEntity> getArticleDetail(@Path("article_id") String articleId);

    @GET("articles/{article_id}?view=digest")
    Observable<NewsEntity> getArticleDigest(@Path("article_id") String articleId);

    /**
     * Records a visit with an empty POST body.
     */
    @POST("articles/{article_id}:stat_visit")
    Observable<ResponseBody> postArticleVisit(@Path("article_id") String articleId);

    /**
     * timestamp is a long and always sent; each distinct value makes a distinct URL.
     */
    @GET("articles/{article_id}/comments")
    Observable<List<CommentEntity>> getArticleComments(@Path("article_id") String articleId, @Query("page_size") int size,
                                                 @Query("page") int page, @Query("timestamp") long timestamp);

    /**
     * Same endpoint and headers as postSuggestion below; one returns a Single and the other an
     * Observable.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("suggestions")
    Single<ResponseBody> postSuggestions(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("suggestions")
    Observable<ResponseBody> postSuggestion(@Body RequestBody body);

    @GET("game_detail/{game_id}/zone")
    Single<ZoneEntity> getGameZone(@Path("game_id") String gameId);

    /**
     * Game detail settings with extra query pairs from the map, all of which must be non-null.
     */
    @GET("game_detail/{game_id}/setting")
    Single<GameDetailSetting> getGameDetailSetting(@Path("game_id") String gameId, @QueryMap Map<String, Object> params);

    @GET("game_detail/{game_id}/tab")
    Single<List<GameDetailTabEntity>> getGameDetailTabs(@Path("game_id") String gameId, @QueryMap Map<String, Object> params);

    /**
     * Uploads data for a platform request's APK to the request named in the path.
     */
    @POST("games/platform_requests/{platform_requests_id}/apk")
    Observable<ResponseBody> postPlatformRequestApk(@Path("platform_requests_id") String platformRequestsId,
                                              @Body RequestBody body);

    /**
     * The image address is given whole, so metadata is read from wherever the URL points.
     */
    @GET
    Observable<ImageInfoEntity> getImageInfo(@Url String imageUrl);

    @GET("columns/{column_id}/setting")
    Observable<SubjectSettingEntity> getColumnSetting(@Path("column_id") String subjectId);

    /**
     * Seven query values; each null String is left out, while page is always sent.
     */
    @GET("columns/{column_id}/games")
    Single<List<SubjectListGameUnionEntity>> getColumnGames(@Path("column_id") String subjectId, @Query("sort") String sort,
                                                          @Query("filter") String filter, @Query("AD") String adType, @Query("column_collection_id") String collectionId,
                                                          @Query("page") int page, @Query("is_dsp_ad") String isDspAd);

    @GET("dsp/columns/{column_id}/setting")
    Observable<SubjectEntity> getDspColumnSetting(@Path("column_id") String columnId);

    /**
     * The game list arrives inside the BaseEntity envelope that the caller unwraps.
     */
    @GET("dsp/columns/{column_id}/games")
    Single<BaseEntity<List<GameEntity>>> getDspColumnGames(@Path("column_id") String columnId);

    @GET("columns/game_archive/games")
    Single<List<GameEntity>> getArchiveGames(@Query("page") int page);

    /**
     * Columns of a block, paged; getBlockUnion returns the block as one entity.
     */
    @GET("blocks/{block_id}/columns")
    Observable<List<SubjectEntity>> getBlockColumns(@Path("block_id") String blockId, @Query("page") int page);

    @GET("blocks/smart_column")
    Observable<SubjectEntity> getBlockSmartColumn();

    @GET("blocks/{block_id}/union")
    Single<BlockEntity> getBlockUnion(@Path("block_id") String blockId);

    @POST("dorsania/captcha")
    Observable<ResponseBody> postDorsaniaCaptcha();

    @GET("communities/top_category")
    Observable<List<TopCommunityCategory>> getCommunityTopCategories();

    /**
     * Sidebars, directories and games of a category all use the category id in the path.
     */
    @GET("categories_v2/{category_id}/sidebars")
    Single<SidebarsEntity> getCategorySidebars(@Path("category_id") String categoryId);

    @GET("categories_v2/{category_id}/directories")
    Single<List<CategoryEntity>> getCategoryDirectories(@Path("category_id") String categoryId);

    /**
     * The AD query value is passed through as given and omitted when null.
     */
    @GET("categories_v2/{category_id}/games")
    Single<List<GameEntity>> getCategoryGames(@Path("category_id") String categoryId, @Query("filter") String filter,
                                            @Query("sort") String sort, @Query("AD") String AD, @Query("page") int page);

    @GET("categories_v2/{category_id}/choiceness")
    Single<List<SpecialCatalogEntity>> getCategoryChoiceness(@Path("category_id") String categoryId, @Query("page") int page);

    @GET("catalogs/{catalog_id}/special")
    Single<List<SpecialCatalogEntity>> getCatalogSpecials(@Path("catalog_id") String catalogId, @Query("page") int page);

    /**
     * Fully qualified return type, since CatalogEntity is not imported by simple name.
     */
    @GET("catalogs/{catalog_id}")
    Single<com.gh.gamecenter.entity.CatalogEntity> getCatalog(@Path("catalog_id") String catalogId);

    @GET("catalogs/{catalog_id}/sub_catalogs/{primary_catalog_id}")
    Single<com.gh.gamecenter.entity.CatalogEntity> getSubCatalog(@Path("catalog_id") String catalogId, @Path("primary_catalog_id") String primaryCatalogId);

    /**
     * page_size=30 is fixed and no page is sent, so only the first block of games is returned.
     */
    @GET("columns/{column_id}/games?page_size=30")
    Observable<List<SubjectListGameUnionEntity>> getColumnGamesPage(@Path("column_id") String subjectId);

    /**
     * Extra device details are added as query pairs from the map, none of which may be null.
     */
    @GET("home/explore/games")
    Observable<DiscoveryGameCardEntity> getDiscoveryGames(@Query("page") int page, @QueryMap Map<String, Object> deviceInfo);

    @GET("home/explore/cards")
    Observable<ArrayList<DiscoveryGameCardLabel>> getExploreCards();

    /**
     * Feedback about a game card; the path placeholder uses game_id and the Java parameter has the
     * same name.
     */
    @POST("home/explore/games/{game_id}/feedback")
    Single<ResponseBody> clickGameFeedback(@Path("game_id") String game_id, @Body RequestBody body);

    /**
     * POST with only query values; Retrofit sends an empty body.
     */
    @POST("idfa")
    Single<IdfaData> postIdfa(@Query("version") String version, @Query("channel") String channel);

    /**
     * fields=name is fixed, and the body is returned raw so the caller extracts the name.
     */
    @GET("columns/{column_id}?fields=name")
    Observable<ResponseBody> getColumnName(@Path("column_id") String subjectId);

    @GET("columns/refresh_games")
    Single<List<SubjectRefreshEntity>> getColumnsRefreshGames(@Query("filter") String filter);

    /**
     * The sort and filter are fixed in the path, including a percent-encoded sort value; only the
     * column and page vary.
     */
    @GET("columns/{column_id}/games?sort=publish%3A-1&filter=type:全部,tags:全部")
    Single<List<SubjectListGameUnionEntity>> getColumnGamesByPublish(@Path("column_id") String subjectId, @Query("page") int page);

    /**
     * Same request as getColumnGamesByPublish, but kept as a raw JSON array inside Response so
     * status and headers are available.
     */
    @GET("columns/{column_id}/games?sort=publish%3A-1&filter=type:全部,tags:全部")
    Observable<Response<com.google.gson.JsonArray>> getColumnGamesByPublishMap(@Path("column_id") String subjectId, @Query("page") int page);

    /**
     * limit is an int and always sent, even when it is 0.
     */
    @GET("home/columns/tests/v2")
    Observable<HomeItemTestV2Entity> getHomeColumnTests(@Query("version") String versionName, @Query("channel") String channel,
                                                  @Query("limit") int limit, @Query("filter") String filter);

    @GET("communities/{community_id}/tags")
    Observable<List<String>> getCommunityTags(@Path("community_id") String communityId);

    @GET("communities/{community_id}/columns/{column_id}")
    Observable<AskSubjectEntity> getCommunityColumn(@Path("community_id") String communityId, @Path("column_id") String columnId);

    /**
     * Fully qualified because two AskTagGroupsEntity types from different packages are used in
     * this interface.
     */
    @GET("communities/{community_id}/tag_groups")
    Observable<List<com.gh.gamecenter.qa.entity.AskTagGroupsEntity>> getCommunityTagGroups(@Path("community_id") String communityId);

    @GET("communities/{community_id}/columns/{column_id}/tag_groups")
    Observable<com.gh.gamecenter.qa.entity.AskTagGroupsEntity> getColumnTagGroups(@Path("community_id") String communityId, @Path("column_id") String columnId);

    /**
     * The TOKEN header is omitted when the token is null, giving the request without a user token.
     */
    @GET("users/tag_groups")
    Observable<List<com.gh.gamecenter.ask.entity.AskTagGroupsEntity>> getUserAskTagGroups(@Header("TOKEN") String token);

    @GET("tag_groups")
    Observable<List<com.gh.gamecenter.ask.entity.AskTagGroupsEntity>> getDefaultAskTagGroups(@Header("TOKEN") String token);

    /**
     * Body first, header second; Retrofit binds by annotation, not by position.
     */
    @POST("users/tag_groups")
    Observable<ResponseBody> postUserAskTagGroups(@Body RequestBody body, @Header("TOKEN") String token);

    /**
     * Clears the user's tag groups; only the token header identifies whose.
     */
    @DELETE("users/tag_groups")
    Observable<ResponseBody> deleteUserAskTagGroups(@Header("TOKEN") String token);

    @GET("users/{user_id}/questions/search_hints")
    Observable<ResponseBody> getAskSearchHint(@Path("user_id") String userId);

    @GET("users/{user_id}/answers/hot")
    Observable<List<AnswerEntity>> getAskHot(@Path("user_id") String userId, @Query("page") int page);

    /**
     * Fully qualified item type, as it is not imported.
     */
    @GET("users/{user_id}/questions/recommends")
    Observable<List<com.gh.gamecenter.qa.recommends.QuestionRecommendItem>> getAskRecommends(@Path("user_id") String userId, @Query("page") int page);

    @GET("users/questions/concern")
    Observable<List<com.gh.gamecenter.ask.entity.Questions>> getConcernQuestions(@Query("page") int page);

    @GET("users/{user_id}/questions")
    Observable<List<com.gh.gamecenter.ask.entity.Questions>> getMyQuestions(@Path("user_id") String userId, @Query("page") int page);

    @GET("users/{user_id}/questions/newest")
    Observable<List<com.gh.gamecenter.ask.entity.Questions>> getNewestQuestions(@Path("user_id") String userId, @Query("filter") String filter, @Query("page") int page);

    @GET("communities")
    Observable<List<com.gh.gamecenter.ask.entity.AskGameSelectEntity>> getAskGameSelect(@Query("page") int page);

    /**
     * Creates a community from the body; communitiesVote votes for one by id.
     */
    @POST("communities")
    Observable<ResponseBody> postCommunities(@Body RequestBody body);

    @POST("communities/{community_id}:vote")
    Observable<ResponseBody> communitiesVote(@Path("community_id") String communityId);

    /**
     * The "./" keeps the colon in the first segment from becoming a scheme; a null token drops the
     * header.
     */
    @GET("./questions:search")
    Observable<List<com.gh.gamecenter.qa.entity.AskSearchEntity>> getAskSearch(@Header("TOKEN") String token, @Query("keyword") String keyword, @Query("page") int page);

    /**
     * The colon follows a slash here, so no "./" prefix is needed; every String filter is
     * optional.
     */
    @GET("communities/contents:search")
    Observable<List<com.gh.gamecenter.qa.entity.SearchHottestEntity>> searchAskContents(@Query("keyword") String keyword, @Query("type") String type,
                                                                                  @Query("sort") String sort, @Query("column_id") String columnId,
                                                                                  @Query("tag") String tag, @Query("page") int page);

    @GET("communities/hot_searches")
    Observable<List<com.gh.gamecenter.qa.entity.CommunityHotSearch>> getCommunityHotSearches();

    /**
     * Column contents selected by query values rather than path segments, unlike
     * getCommunityColumnContents below.
     */
    @GET("communities/column_contents")
    Observable<List<com.gh.gamecenter.qa.entity.SearchHottestEntity>> getColumnContents(@Query("community_id") String communityId, @Query("column_id") String columnId,
                                                                                  @Query("tag") String tag, @Query("sort") String sort, @Query("page") int page);

    /**
     * Paged with a view and page size chosen by the caller.
     */
    @GET("communities/{community_id}/columns/{column_id}/contents")
    Observable<List<AnswerEntity>> getCommunityColumnContents(@Path("community_id") String communityId,
                                                        @Path("column_id") String columnId,
                                                        @Query("page") int page, @Query("view") String view, @Query("page_size") int pageSize);

    /**
     * The colon action sits after the community segment, and view=digest is fixed.
     */
    @GET("communities/{community_id}/questions:search?view=digest")
    Observable<List<QuestionsIndexEntity>> searchQuestions(@Path("community_id") String community,
                                                     @Query("keyword") String keyword, @Query("page") int page);

    /**
     * Answers of a question in digest view; filter and page are appended.
     */
    @GET("questions/{questions_id}/answers?view=digest")
    Observable<List<AnswerEntity>> getQuestionAnswers(@Path("questions_id") String questionsId, @Query("filter") String filterStr,
                                                @Query("page") int pageInt);

    @GET("questions/{question_id}/experts")
    Observable<List<InviteEntity>> getQuestionExperts(@Path("question_id") String questionId,
                                                @Query("channel") String channel, @Query("page") int pageInt);

    /**
     * Expert search for inviting to a question; keyword and channel are optional.
     */
    @GET("questions/{question_id}/experts:search")
    Observable<List<InviteEntity>> searchExperts(@Path("question_id") String questionId,
                                           @Query("keyword") String keyword, @Query("channel") String channel,
                                           @Query("page") int pageInt);

    @GET("answers/{answer_id}/comments")
    Observable<List<CommentEntity>> getAnswerComments(@Path("answer_id") String answerId, @Query("page") int pageInt);

    @GET("answers/{answer_id}/comments/{comment_id}/trace")
    Observable<List<CommentEntity>> getAnswerCommentTrace(@Path("answer_id") String answerId,
                                                    @Path("comment_id") String commentId, @Query("page") int pageInt);

    /**
     * timestamp is always sent; a different value each time gives a different URL.
     */
    @GET("answers/{answer_id}?view=detail")
    Observable<AnswerDetailEntity> getAnswerDetail(@Path("answer_id") String answerIdPath, @Query("timestamp") long timestamp);

    @GET("communities/articles/{article_id}?view=detail")
    Observable<ArticleDetailEntity> getArticleDetailView(@Path("article_id") String articleId);

    @GET("answers/{answer_id}?view=digest")
    Observable<AnswerEntity> getAnswerDigest(@Path("answer_id") String answerId);

    @GET("communities/{community_id}/articles/{article_id}?view=digest")
    Observable<ArticleEntity> getCommunityArticleDigest(@Path("community_id") String communityId,
                                                       @Path("article_id") String articleId);

    @GET("communities/articles/comments/{comment_id}")
    Single<CommentEntity> getCommunityComment(@Path("comment_id") String commentId);

    /**
     * The comment array is left raw inside Response so the caller can read headers along with the
     * list.
     */
    @GET("communities/articles/{article_id}/comments")
    Observable<Response<com.google.gson.JsonArray>> getCommunityArticleComments(@Path("article_id") String arcileIdPath, @Query("sort") String sort,
                                                               @Query("page") int pageInt, @QueryMap Map<String, Object> map);

    @GET("communities/articles/comments/{comment_id}/trace")
    Observable<List<CommentEntity>> getCommunityCommentTrace(@Path("comment_id") String commentIdPath,
                                                       @Query("page") int pageInt);

    /**
     * Replies are sorted by sort, paged, and extended with map pairs, which must be non-null.
     */
    @GET("communities/articles/comments/{comment_id}/replies")
    Single<List<CommentEntity>> getCommunityCommentReplies(@Path("comment_id") String commentIdPath, @Query("sort") String sort,
                                                         @Query("page") int pageInt, @QueryMap Map<String, Object> map);

    /**
     * Hide, set-top, vote, reply and report act on one answer comment named by two ids.
     */
    @POST("answers/{answer_id}/comments/{comment_id}:hide")
    Observable<ResponseBody> hideAnswerComment(@Path("answer_id") String answerId, @Path("comment_id") String commentId);

    @POST("answers/{answer_id}/comments/{comment_id}:set-top")
    Observable<ResponseBody> setTopAnswerComment(@Path("answer_id") String answerId, @Path("comment_id") String commentId);

    @POST("answers/{answer_id}/comments/{comment_id}:vote")
    Observable<ResponseBody> voteAnswerComment(@Path("answer_id") String answerIdPath,
                                         @Path("comment_id") String commentIdPath);

    @POST("answers/{answer_id}/comments/{comment_id}:reply")
    Observable<ResponseBody> replyAnswerComment(@Path("answer_id") String answerIdPath,
                                          @Path("comment_id") String commentIdPath, @Body RequestBody body);

    @POST("answers/{answer_id}/comments/{comment_id}:report")
    Observable<ResponseBody> reportAnswerComment(@Path("answer_id") String answerIdPath,
                                           @Path("comment_id") String commentIdPath, @Body RequestBody body);

    @POST("bbses/questions/{question_id}/comments/{comment_id}:vote")
    Observable<ResponseBody> voteQuestionComment(@Path("question_id") String questionIdPath,
                                           @Path("comment_id") String commentIdPath);

    /**
     * Hides a comment under the older articles path, not the communities one.
     */
    @POST("articles/comments/{comment_id}:hide")
    Observable<ResponseBody> hideArticleCommentLegacy(@Path("comment_id") String commentId);

    @POST("communities/articles/comments/{comment_id}:vote")
    Observable<ResponseBody> voteCommunityComment(@Path("comment_id") String commentId);

    @POST("communities/articles/comments/{comment_id}:report")
    Observable<ResponseBody> reportCommunityArticleComment(@Path("comment_id") String commentId, @Body RequestBody body);

    /**
     * Set-top accepts extra query pairs; unsetTopArticleComment takes none.
     */
    @POST("communities/articles/comments/{comment_id}:set-top")
    Observable<ResponseBody> setTopArticleComment(@Path("comment_id") String commentId, @QueryMap Map<String, Object> map);

    @POST("communities/articles/comments/{comment_id}:unset-top")
    Observable<ResponseBody> unsetTopArticleComment(@Path("comment_id") String commentId);

    @DELETE("games/{game_id}/comments/{comment_id}")
    Observable<ResponseBody> deleteGameComment(@Path("game_id") String gameId, @Path("comment_id") String commentId);

    /**
     * Deletes the user's draft comment for a game; saveGameDraft and getGameDraft work on the same
     * path.
     */
    @DELETE("games/{game_id}/comments/draft")
    Single<ResponseBody> deleteGameDraft(@Path("game_id") String gameId);

    @POST("games/{game_id}/comments/{comment_id}:vote")
    Observable<ResponseBody> voteGameComment(@Path("game_id") String gameId, @Path("comment_id") String commentId);

    /**
     * Replies travel in the body; the comment is named by game and comment ids.
     */
    @POST("games/{game_id}/comments/{comment_id}/replies")
    Observable<ResponseBody> replyGameComment(@Path("game_id") String gameId, @Path("comment_id") String commentId,
                                        @Body RequestBody body);

    /**
     * Reply actions need three ids, and each fills its own placeholder by name.
     */
    @POST("games/{game_id}/comments/{comment_id}/replies/{reply_id}:vote")
    Observable<ResponseBody> voteGameReply(@Path("game_id") String gameId,
                                     @Path("comment_id") String commentId, @Path("reply_id") String repliesId);

    @POST("games/{game_id}/comments/{comment_id}/replies/{reply_id}:reply")
    Observable<ResponseBody> replyGameReply(@Path("game_id") String gameId, @Path("comment_id") String commentId,
                                      @Path("reply_id") String repliesId, @Body RequestBody body);

    @POST("games/{game_id}/comments/{comment_id}/replies/{reply_id}:report")
    Observable<ResponseBody> reportGameReply(@Path("game_id") String gameId, @Path("comment_id") String commentId,
                                       @Path("reply_id") String repliesId, @Body RequestBody body);

    @POST("games/{game_id}/comments/{comment_id}:report")
    Observable<ResponseBody> reportGameComment(@Path("game_id") String gameId,
                                         @Path("comment_id") String commentId, @Body RequestBody body);

    @POST("games/{game_id}/comments/{comment_id}/replies/{reply_id}:unvote")
    Observable<ResponseBody> unvoteGameReply(@Path("game_id") String gameId, @Path("comment_id") String commentId,
                                       @Path("reply_id") String repliesId);

    @DELETE("games/{game_id}/comments/{comment_id}/replies/{reply_id}")
    Observable<ResponseBody> deleteGameReply(@Path("game_id") String gameId, @Path("comment_id") String commentId,
                                       @Path("reply_id") String repliesId);

    /**
     * Body first, then the question id; order of parameters does not affect the request.
     */
    @POST("questions/{question_id}/answers")
    Observable<ResponseBody> postAnswer(@Body RequestBody body, @Path("question_id") String questionId);

    /**
     * Accept takes a body along with the two ids.
     */
    @POST("questions/{question_id}/answers/{answer_id}:accept")
    Observable<ResponseBody> acceptAnswer(@Path("question_id") String questionId,
                                    @Path("answer_id") String answerId, @Body RequestBody body);

    @POST("answers/{answer_id}")
    Observable<ResponseBody> updateAnswer(@Body RequestBody body, @Path("answer_id") String answerId);

    @POST("answers/{answer_id}/comments")
    Observable<ResponseBody> postAnswerComment(@Path("answer_id") String answerId, @Body RequestBody body);

    /**
     * Vote and unvote decode a VoteEntity, while oppose and unoppose below return raw bodies.
     */
    @POST("answers/{answer_id}:vote")
    Observable<VoteEntity> voteAnswer(@Path("answer_id") String answerId);

    @POST("answers/{answer_id}:unvote")
    Observable<VoteEntity> unvoteAnswer(@Path("answer_id") String answerId);

    @POST("answers/{answer_id}:oppose")
    Observable<ResponseBody> opposeAnswer(@Path("answer_id") String answerId);

    @POST("answers/{answer_id}:unoppose")
    Observable<ResponseBody> unopposeAnswer(@Path("answer_id") String answerId);

    @POST("answers/{answer_id}:fold")
    Observable<ResponseBody> foldAnswer(@Path("answer_id") String answerId);

    @POST("answers/{answer_id}:hide")
    Observable<ResponseBody> hideAnswer(@Path("answer_id") String answerId);

    @POST("answers/{answer_id}:choiceness")
    Observable<ResponseBody> chooseAnswer(@Path("answer_id") String answerId);

    @POST("answers/{answer_id}:cancel_choiceness")
    Observable<ResponseBody> cancelAnswerChoiceness(@Path("answer_id") String answerId);

    /**
     * Whether comments are allowed is carried in the body.
     */
    @POST("answers/{answer_id}:commentable")
    Observable<ResponseBody> setAnswerCommentable(@Path("answer_id") String answerId,
                                            @Body RequestBody body);

    /**
     * Question creation posts the body to the forum questions path.
     */
    @POST("bbses/questions")
    Observable<ResponseBody> postQuestion(@Body RequestBody body);

    @POST("bbses/questions/{question_id}:invite")
    Observable<ResponseBody> inviteQuestion(@Body RequestBody body, @Path("question_id") String questionId);

    @POST("bbses/questions/{question_id}/comments")
    Observable<ResponseBody> postQuestionComment(@Path("question_id") String questionId, @Body RequestBody body);

    @POST("bbses/questions/{question_id}/comments/{comment_id}:reply")
    Observable<ResponseBody> replyQuestionComment(@Path("question_id") String questionId,
                                            @Path("comment_id") String commentId, @Body RequestBody body);

    @POST("bbses/questions/{question_id}/comments/{comment_id}:unvote")
    Observable<ResponseBody> unvoteQuestionComment(@Path("question_id") String questionId,
                                             @Path("comment_id") String commentId);

    @POST("bbses/questions/{question_id}/comments/{comment_id}:report")
    Observable<ResponseBody> reportQuestionComment(@Path("question_id") String questionId,
                                             @Path("comment_id") String commentId, @Body RequestBody body);

    @GET("bbses/questions/{question_id}/comments/{comment_id}")
    Single<CommentEntity> getQuestionComment(@Path("question_id") String questionId, @Path("comment_id") String commentId);

    @POST("bbses/questions/{question_id}/comments/{comment_id}:hide")
    Single<ResponseBody> hideQuestionComment(@Path("question_id") String questionId, @Path("comment_id") String commentId);

    /**
     * Set-top takes extra query pairs from the map; unset-top below takes none.
     */
    @POST("bbses/questions/{question_id}/comments/{comment_id}:set-top")
    Observable<ResponseBody> setTopQuestionComment(@Path("question_id") String questionId,
                                             @Path("comment_id") String commentId, @QueryMap Map<String, Object> map);

    @POST("bbses/questions/{question_id}/comments/{comment_id}:unset-top")
    Observable<ResponseBody> unsetTopQuestionComment(@Path("question_id") String questionId,
                                               @Path("comment_id") String commentId);

    /**
     * PUT replaces the question's fields with those in the body.
     */
    @PUT("bbses/questions/{question_id}")
    Observable<ResponseBody> updateQuestion(@Body RequestBody body, @Path("question_id") String questionId);

    @DELETE("bbses/questions/{question_id}")
    Observable<ResponseBody> deleteQuestion(@Path("question_id") String questionId);

    @POST("questions/{question_id}/finish_question")
    Observable<ResponseBody> finishQuestion(@Path("question_id") String questionId, @Body RequestBody body);

    @POST("moderators/{moderator_id}/questions/{question_id}:hide")
    Observable<ResponseBody> hideModeratorQuestion(@Path("moderator_id") String moderatorId,
                                             @Path("question_id") String questionId);

    /**
     * Moderation action on a question, with the decision in the body.
     */
    @POST("moderators/{moderator_id}/questions/{question_id}")
    Observable<ResponseBody> moderateQuestion(@Body RequestBody body, @Path("moderator_id") String moderatorId, @Path("question_id") String questionId);

    @GET("bbses/questions/{question_id}?view=detail")
    Observable<QuestionsDetailEntity> getQuestionDetail(@Path("question_id") String questionId);

    @GET("bbses/questions/{question_id}/versions")
    Observable<List<QuestionHistoryEntity>> getQuestionHistoryVersion(@Path("question_id") String questionId, @Query("page") int page);

    /**
     * Same path as getModeratorModifiedVersionDetail below; only the optional view query differs,
     * and a null view gives the same request.
     */
    @GET("moderators/questions/{question_id}/versions/{version_id}")
    Observable<QuestionHistoryDetailEntity> getModeratorOriginVersionDetail(@Path("question_id") String questionId,
                                                                            @Path("version_id") String versionId,
                                                                            @Query("view") String view);

    @GET("moderators/questions/{question_id}/versions/{version_id}")
    Observable<QuestionHistoryDetailEntity> getModeratorModifiedVersionDetail(@Path("question_id") String questionId,
                                                                              @Path("version_id") String versionId);

    /**
     * New game comment sent as the body.
     */
    @POST("games/{game_id}/comments")
    Single<ResponseBody> postGameComment(@Path("game_id") String gameId, @Body RequestBody body);

    /**
     * filterStr and sortStr are optional and dropped when null.
     */
    @GET("games/{game_id}/comments")
    Observable<List<RatingComment>> getGameComments(@Path("game_id") String gameId, @Query("page") int pageInt,
                                              @Query("filter") String filterStr, @Query("sort") String sortStr);

    @GET("games/comments/guide_tags")
    Observable<List<String>> getCommentGuideTags();

    /**
     * model is optional and omitted when null.
     */
    @GET("games/{game_id}/rating")
    Observable<Rating> getGameRating(@Path("game_id") String gameId, @Query("model") String model);

    @GET("games/{game_id}/comments/{comment_id}")
    Observable<RatingComment> getGameComment(@Path("game_id") String gameId, @Path("comment_id") String commentId);

    /**
     * Replies take sort, page and map pairs; map entries must be non-null.
     */
    @GET("games/{game_id}/comments/{comment_id}/replies")
    Observable<List<RatingReplyEntity>> getCommentReplies(@Path("game_id") String gameId,
                                                    @Path("comment_id") String commentId,
                                                    @Query("sort") String sort, @Query("page") int pageInt,
                                                    @QueryMap Map<String, Object> map);

    @GET("games/{game_id}/comments/{comment_id}/update_logs")
    Single<List<RatingComment>> getCommentUpdateLogs(@Path("game_id") String gameId, @Path("comment_id") String commentId, @Query("page") int pageInt);

    /**
     * Games without a view; the methods below add view=digest.
     */
    @GET("games")
    Observable<List<GameEntity>> getGames(@Query("filter") String filterStr);

    /**
     * Digest view with filter, sort and page; the three methods below share the same fixed view.
     */
    @GET("games?view=digest")
    Single<List<GameEntity>> getGamesList(@Query("filter") String filterStr, @Query("sort") String sortType,
                                        @Query("page") int pageInt);

    /**
     * Same request as getGamesDigestList when given the same filter; they differ in the decoded
     * type.
     */
    @GET("games?view=digest")
    Observable<List<GameEntity>> getGamesDigest(@Query("filter") String filterStr);

    @GET("games?view=digest")
    Observable<List<GameDigestEntity>> getGamesDigestList(@Query("filter") String filterStr);

    /**
     * Same path shape as getGameDigest further down; the placeholder here is gh_id.
     */
    @GET("games/{gh_id}?view=digest")
    Observable<GameEntity> getGameDigestByGhId(@Path("gh_id") String ghId);

    @GET("games/{game_id}?view=article")
    Observable<GameEntity> getGameArticle(@Path("game_id") String gameId);

    @GET("games/{game_id}/article_types")
    Observable<List<String>> getGameArticleTypes(@Path("game_id") String gameId);

    @GET("games/{game_id}/servers/subscriptions")
    Single<ServerSubscriptionEntity> getServerSubscriptions(@Path("game_id") String gameId);

    /**
     * Returns a type from another package, named in full because it is not imported.
     */
    @GET("games/{game_id}/va_config")
    Single<com.lg.vspace.common.entity.ConfigEntity> getGameConfig(@Path("game_id") String gameId, @Query("version") String version);

    @GET("games/{game_id}/third_party_address")
    Observable<com.google.gson.JsonObject> getThirdPartyAddress(@Path("game_id") String gameId);

    /**
     * Delete and post on the same subscriptions path undo and create a subscription.
     */
    @DELETE("games/{game_id}/servers/subscriptions")
    Observable<ResponseBody> deleteGameSubscription(@Path("game_id") String gameId);

    @POST("games/{game_id}/servers/subscriptions")
    Single<ResponseBody> subscribeGame(@Path("game_id") String gameId);

    /**
     * Anonymous variant with its own path; no body is sent beyond the empty POST body.
     */
    @POST("games/{game_id}/servers/anonymous_subscriptions")
    Single<ResponseBody> subscribeGameWithoutLogin(@Path("game_id") String gameId);

    @GET("games/{game_id}/archives/status")
    Single<ResponseBody> getArchiveListStatus(@Path("game_id") String gameId);

    /**
     * Older APKs of a game, paged.
     */
    @GET("games/{game_id}/history_apks")
    Single<List<ApkEntity>> getGameHistoryApks(@Path("game_id") String gameId, @Query("page") int pageInt);

    @GET("games/{game_id}/videos")
    Observable<List<MyVideoEntity>> getGameVideos(@Path("game_id") String gameId, @Query("sort") String sortType,
                                            @Query("page") int pageInt, @Query("page_size") int pageSize);

    /**
     * is_all_type=true is fixed, so every type is requested.
     */
    @GET("games/{game_id}/dorsania?is_all_type=true")
    Single<ArrayList<DorsaniaEntity>> getGameLibaos(@Path("game_id") String gameId);

    @GET("games/{game_id}/video_infos")
    Single<GameVideoInfo> getGameVideoInfos(@Path("game_id") String gameId);

    @GET("games/servers/filter_tag")
    Single<List<ServersGameCategory>> getServersFilterTags();

    @GET("games/servers/subscribe_games")
    Observable<List<GameEntity>> getSubscribeGames();

    @GET("games/simulators")
    Single<List<SimulatorEntity>> getSimulators();

    @POST("games/{game_id}/comments/{comment_id}:unvote")
    Observable<ResponseBody> unvoteGameComment(@Path("game_id") String gameId, @Path("comment_id") String commentId);

    /**
     * The headers force a JSON media type on the body.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("games/{game_id}/servers/{server_id}")
    Observable<ResponseBody> postGameServer(@Body RequestBody body, @Path("game_id") String gameId,
                                      @Path("server_id") String serverId);

    /**
     * Decodes the reply as a list of strings.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("games/{game_id}/servers")
    Observable<List<String>> postGameServers(@Body RequestBody body, @Path("game_id") String gameId);

    @DELETE("games/{game_id}/servers/{server_id}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<ResponseBody> deleteGameServer(@Path("game_id") String gameId, @Path("server_id") String serverId);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("games/{game_id}/platform_requests")
    Observable<ResponseBody> postPlatformRequest(@Body RequestBody body, @Path("game_id") String gameId);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("games/platform_requests/{platform_id}:vote-cancel")
    Observable<ResponseBody> cancelPlatformVote(@Path("platform_id") String platformId);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("games/platform_requests/{platform_id}:vote")
    Observable<ResponseBody> votePlatformRequest(@Path("platform_id") String platformId);

    /**
     * Same path as getGameArchives but with options from a map and a Single result.
     */
    @GET("games/{game_id}/archives")
    Single<List<ArchiveEntity>> getGameArchivesPaged(@Path("game_id") String gameId, @Query("page") int page,
                                                   @QueryMap Map<String, Object> optionsMap);

    /**
     * PATCH changes an existing appointment with the fields in the body.
     */
    @PATCH("games/{game_id}/appointment")
    Single<ReserveModifyEntity> modifyAppointment(@Path("game_id") String gameId, @Body RequestBody body);

    /**
     * Creates an appointment and decodes a ReserveReminderEntity.
     */
    @POST("games/{game_id}/appointment")
    Single<ReserveReminderEntity> reserveGame(@Path("game_id") String gameId, @Body RequestBody body);

    /**
     * Cancels with a POST to a cancel sub-path; cancelAppointmentDelete below does it with DELETE.
     */
    @POST("games/{game_id}/appointment/cancel")
    Single<ResponseBody> cancelAppointment(@Path("game_id") String gameId, @Body RequestBody body);

    @HTTP(method = "DELETE", path = "games/{game_id}/appointment", hasBody = true)
    Single<ResponseBody> cancelAppointmentDelete(@Path("game_id") String gameId, @Body RequestBody body);

    /**
     * page_size=40 is fixed; page and filter come from the caller.
     */
    @GET("devices/{device_id}/download_simulator_games?page_size=40")
    Single<List<GameEntity>> getDownloadSimulatorGames(@Path("device_id") String deviceId,
                                                     @Query("page") int pageInt, @Query("filter") String filterStr);

    @DELETE("devices/{device_id}/download_simulator_games/{game_id}")
    Single<ResponseBody> deleteDownloadSimulatorGame(@Path("device_id") String deviceId, @Path("game_id") String gameId);

    /**
     * type=all is fixed in the path and no body is sent, while batchDeleteDownloadGames below
     * names the games in its body.
     */
    @POST("devices/{device_id}/download_simulator_games:batch_delete?type=all")
    Single<ResponseBody> batchDeleteSimulatorGames(@Path("device_id") String deviceId);

    @POST("devices/{device_id}/download_simulator_games:batch_delete")
    Single<ResponseBody> batchDeleteDownloadGames(@Path("device_id") String deviceId, @Body RequestBody body);

    @POST("devices/{device_id}/download_simulator_games")
    Single<ResponseBody> postDownloadSimulatorGames(@Path("device_id") String deviceId, @Body RequestBody body);

    /**
     * PUT replaces the stored list of games with the body's content.
     */
    @PUT("devices/{device_id}/download_simulator_games")
    Single<ResponseBody> updateSimulatorGames(@Path("device_id") String deviceId, @Body RequestBody body);

    @GET("devices/{device_id}/simulator_types")
    Single<List<String>> getSimulatorTypes(@Path("device_id") String deviceId);

    @GET("devices/alias")
    Single<ResponseBody> getDeviceAlias(@Query("model") String model);

    /**
     * Ad spaces selected by the options map; every key and value must be non-null.
     */
    @GET("ad_spaces")
    Single<ArrayList<AdConfig>> getAdSpacesList(@QueryMap Map<String, Object> options);

    @GET("ad_spaces/{ad_id}/games")
    Single<List<GameEntity>> getAdSpaceGames(@Path("ad_id") String adId, @QueryMap Map<String, Object> options);

    /**
     * Replies with sort, page and map pairs; map entries must be non-null.
     */
    @GET("videos/{video_id}/comments/{comment_id}/replies")
    Single<List<CommentEntity>> getVideoCommentReplies(@Path("video_id") String videoId, @Path("comment_id") String commentId,
                                                     @Query("sort") String sort, @Query("page") int pageInt,
                                                     @QueryMap Map<String, Object> map);

    /**
     * page_size=3 is fixed, so each page holds at most three replies for a preview.
     */
    @GET("videos/{video_id}/comments/{comment_id}/replies?page_size=3")
    Observable<ArrayList<CommentEntity>> getVideoCommentReplyPreview(@Path("video_id") String videoId,
                                                               @Path("comment_id") String commentId,
                                                               @Query("page") int pageInt);

    @POST("communities/{community_id}/videos/{video_id}/comments/{comment_id}:hide")
    Single<ResponseBody> hideCommunityVideoComment(@Path("community_id") String communityId, @Path("video_id") String videoId,
                                                 @Path("comment_id") String commentId);

    /**
     * Publishes an article in a community from the body.
     */
    @POST("communities/{community_id}/articles")
    Observable<ResponseBody> postCommunityArticle(@Path("community_id") String communityId, @Body RequestBody body);

    @POST("communities/articles/{article_id}/comments")
    Observable<ResponseBody> postArticleComment(@Path("article_id") String articleId, @Body RequestBody body);

    @POST("communities/articles/{article_id}/activity_tags")
    Observable<ResponseBody> postArticleActivityTags(@Path("article_id") String articleId, @Body RequestBody body);

    @POST("communities/articles/{article_id}:vote")
    Observable<VoteEntity> voteArticle(@Path("article_id") String articleId);

    /**
     * PUT replaces the article's fields with those in the body.
     */
    @PUT("communities/{community_id}/articles/{article_id}")
    Observable<ResponseBody> updateCommunityArticle(@Path("community_id") String communityId,
                                              @Path("article_id") String articleId,
                                              @Body RequestBody body);

    /**
     * Parameter order differs from the path order; binding is by name, so this works.
     */
    @POST("communities/{community_id}/articles/{article_id}:set-top")
    Observable<ResponseBody> setTopCommunityArticle(@Path("article_id") String articleId, @Path("community_id") String communityId,
                                              @Body RequestBody body);

    @POST("communities/{community_id}/articles/{article_id}:cancel-top")
    Observable<ResponseBody> cancelTopArticle(@Path("article_id") String articleId, @Path("community_id") String communityId,
                                        @Body RequestBody body);

    @POST("communities/{community_id}/articles/{article_id}:oppose")
    Observable<ResponseBody> opposeArticle(@Path("community_id") String communityId, @Path("article_id") String articleId);

    @POST("communities/{community_id}/articles/{article_id}:unoppose")
    Observable<ResponseBody> unopposeArticle(@Path("community_id") String communityId, @Path("article_id") String articleId);

    @POST("communities/articles/{article_id}:moderator_choiceness")
    Observable<ResponseBody> moderatorChoiceness(@Path("article_id") String articleId);

    @POST("communities/articles/{article_id}:choiceness")
    Observable<ResponseBody> choicenessArticle(@Path("article_id") String articleId);

    @POST("communities/articles/{article_id}:subscribe")
    Observable<ResponseBody> subscribeArticle(@Path("article_id") String articleId);

    @POST("communities/articles/{article_id}:unvote")
    Observable<VoteEntity> unvoteArticle(@Path("article_id") String articleId);

    /**
     * Same path as getSettingsEntity, decoded as NewApiSettingsEntity and with an extra device
     * query.
     */
    @GET("settings")
    Single<NewApiSettingsEntity> getSettings(@Query("version") String versionName,
                                           @Query("channel") String channelName,
                                           @Query("device") String device);

    @GET("settings")
    Observable<SettingsEntity> getSettingsEntity(@Query("version") String versionName,
                                           @Query("channel") String channel);

    /**
     * The timestamp is always sent, so each call has a unique URL.
     */
    @GET("users/{user_id}")
    Observable<PersonalEntity> getPersonalInfo(@Path("user_id") String userId,
                                         @Query("channel") String channel, @Query("timestamp") long timestamp);

    @GET("games/{gameId}/events")
    Observable<List<BigEvent>> getGameEvents(@Path("gameId") String gameId);

    /**
     * Unread message counts for one user; getUnreadCount takes no user id.
     */
    @GET("users/{user_id}/messages:unread_count")
    Observable<MessageUnreadEntity> getMessagesUnreadCount(@Path("user_id") String userId);

    @GET("messages/count/unread")
    Single<MessageUnreadCount> getUnreadCount();

    /**
     * Marks one message read; both ids fill the path and the body carries the details.
     */
    @POST("users/{user_id}/messages/{message_id}:read")
    Observable<ResponseBody> postMessageRead(@Path("user_id") String userId, @Path("message_id") String messageId,
                                       @Body RequestBody body);

    /**
     * Follow and unfollow use POST and DELETE on the same path.
     */
    @POST("users/{user_id}/following")
    Observable<ResponseBody> followUser(@Path("user_id") String userId);

    @DELETE("users/{user_id}/following")
    Observable<ResponseBody> unfollowUser(@Path("user_id") String userId);

    @GET("users/{user_id}/answers")
    Observable<List<AnswerEntity>> getAnswers(@Path("user_id") String userId, @Query("page") int pageInt,
                                        @Query("channel") String channel, @Query("timestamp") long timestamp);

    /**
     * Overloaded: this form returns a decoded list page, and the one below returns the raw
     * response without paging.
     */
    @GET("users/{user_id}/histories")
    Observable<List<PersonalHistoryEntity>> getUserHistories(@Path("user_id") String userId, @Query("page") int pageInt,
                                                       @Query("channel") String channel, @Query("filter") String filter);

    /**
     * A Java overload of getUserHistories; Response wraps the raw body, so status and headers are
     * read by the caller.
     */
    @GET("users/{user_id}/histories")
    Single<Response<ResponseBody>> getUserHistories(@Path("user_id") String userId,
                                             @Query("channel") String channel,
                                             @Query("filter") String filter);

    /**
     * Raw body inside Response; the timestamp is always sent.
     */
    @GET("users/{user_id}/played_games")
    Single<Response<ResponseBody>> getPlayedGames(@Path("user_id") String userId, @Query("timestamp") long timestamp);

    @POST("users/{user_id}/played_games")
    Single<ResponseBody> postPlayedGames(@Path("user_id") String userId, @Body RequestBody body);

    /**
     * Batch creation of played games; the body lists the entries.
     */
    @POST("users/{user_id}/played_games:batch_create")
    Single<ResponseBody> batchCreatePlayedGames(@Path("user_id") String userId, @Body RequestBody body);

    /**
     * Batch creation of played times, with the body given first.
     */
    @POST("users/{user_id}/played_times:batch_create")
    Single<ResponseBody> batchCreatePlayedTimes(@Body RequestBody body, @Path("user_id") String userId);

    @DELETE("users/{user_id}/played_games/{game_id}")
    Single<ResponseBody> removePlayedGame(@Path("user_id") String userId, @Path("game_id") String gameId);

    /**
     * Overloaded: the short form sends page and timestamp; the longer one below adds status and
     * page size and wraps the list in Response.
     */
    @GET("users/appointments")
    Single<List<GameEntity>> getAppoints(@Query("page") int pageInt, @Query("timestamp") long timestamp);

    /**
     * status is optional and dropped when null; pageSize and timestamp are always sent.
     */
    @GET("users/appointments")
    Single<Response<List<GameEntity>>> getAppoints(@Query("status") String status, @Query("page") int pageInt,
                                            @Query("page_size") int pageSize, @Query("timestamp") long timestamp);

    @GET("users/upload_games/tip")
    Single<com.google.gson.JsonObject> getUploadGamesTip();

    /**
     * page_size=500 is fixed and no page is sent, so only the first block of 500 ids can be read.
     */
    @GET("users/{user_id}/appointment?view=simple&page_size=500")
    Single<List<String>> getAppointmentsSimple(@Path("user_id") String userId, @Query("timestamp") long timestamp);

    /**
     * Uploaded game data goes in the body.
     */
    @POST("users/{user_id}/upload_games")
    Observable<ResponseBody> uploadGames(@Path("user_id") String userId, @Body RequestBody body);

    @GET("users/{user_id}/choice_games")
    Observable<List<EditorInsertDefaultEntity>> getUserChoiceGames(@Path("user_id") String userId);

    /**
     * PUT replaces a draft's fields with the body.
     */
    @PUT("users/{user_id}/communities/article_drafts/{draft_id}")
    Observable<ResponseBody> updateArticleDraft(@Path("user_id") String userId, @Path("draft_id") String draftId,
                                          @Body RequestBody body);

    @GET("users/{user_id}/communities/articles?view=home_page")
    Observable<List<ArticleEntity>> getUserCommunityArticles(@Path("user_id") String userId, @Query("page") int pageInt);

    @DELETE("users/{user_id}/communities/article_drafts/{draft_id}")
    Observable<ResponseBody> deleteArticleDraft(@Path("user_id") String userId, @Path("draft_id") String draftId);

    /**
     * Returns a draft as raw body for the caller to parse.
     */
    @GET("users/{user_id}/communities/article_drafts/{draft_id}")
    Observable<ResponseBody> getArticleDraftStatus(@Path("user_id") String userId,
                                             @Path("draft_id") String draftId);

    /**
     * filter and page apply to the user's drafts.
     */
    @GET("users/{user_id}/communities/article_drafts")
    Observable<List<ArticleDraftEntity>> getArticleDraftList(@Path("user_id") String userId, @Query("filter") String filter,
                                                       @Query("page") int pageInt);

    /**
     * view=create is fixed for drafts of the create view.
     */
    @GET("users/{user_id}/communities/article_drafts?view=create")
    Observable<List<ArticleDraftEntity>> getArticleDraftsCreate(@Path("user_id") String userId, @Query("page") int pageInt);

    @POST("users/{user_id}/communities/article_drafts")
    Observable<ResponseBody> postArticleDraft(@Path("user_id") String userId, @Body RequestBody body);

    @GET("users/{user_id}/video_data")
    Observable<VideoDataOverViewEntity> getVideoData(@Path("user_id") String userId);

    /**
     * A LinkedHashMap keeps entries in insertion order, which for a streaming decoder is the order
     * the keys appear in the response.
     */
    @GET("users/{user_id}/video_fan")
    Observable<LinkedHashMap<String, Integer>> getVideoFan(@Path("user_id") String userId);

    /**
     * Same decoded shape as getVideoFan, so the order of keys is kept for play data as well.
     */
    @GET("users/{user_id}/video_play")
    Observable<LinkedHashMap<String, Integer>> getVideoPlay(@Path("user_id") String userId);

    /**
     * A POST that returns data: the body carries the request and the forums list comes back.
     */
    @POST("users/{user_id}/recommends/bbses")
    Observable<List<ForumEntity>> recommendBbses(@Path("user_id") String userId,
                                           @Body RequestBody body);

    /**
     * Follow and unfollow use actions on the forum id with an empty body.
     */
    @POST("bbses/{bbs_id}:unfollow")
    Single<ResponseBody> unfollowBbs(@Path("bbs_id") String bbsId);

    @GET("bbses/{bbs_id}/jinghua")
    Observable<List<AnswerEntity>> getBbsJinghua(@Path("bbs_id") String bbsId, @Query("page") int pageInt);

    @POST("bbses/{bbs_id}:follow")
    Single<ResponseBody> followBbs(@Path("bbs_id") String bbsId);

    @GET("bbses/recommends")
    Observable<List<ArticleEntity>> getRecommendBbsArticles(@Query("sort") String sort, @Query("page") int pageInt);

    /**
     * A POST returning data: unread state for the forums named in the body.
     */
    @POST("bbses/unread")
    Single<List<ForumUnreadEntity>> getUnreadBbses(@Body RequestBody body);

    /**
     * Decodes into a type nested inside SettingsEntity.
     */
    @GET("bbses/search/hot_content")
    Observable<ArrayList<SettingsEntity.Search.RankList.RankContent>> getHotSearch();

    @GET("bbses/hot_searches")
    Observable<ArrayList<SettingsEntity.HotSearch>> getBbsHotSearches();

    @POST("bbses/{bbs_id}/enter_logs")
    Single<ResponseBody> postBbsEnterLog(@Path("bbs_id") String bbsId);

    @GET("bbses/{bbs_id}/questions?view=digest")
    Observable<List<AnswerEntity>> getBbsQuestionDigest(@Path("bbs_id") String bbsId,
                                                  @Query("sort") String sort, @Query("page") int pageInt);

    /**
     * Same path as getBbsContents below without top_id; passing null top_id there gives this
     * request.
     */
    @GET("bbses/{bbs_id}/contents")
    Observable<List<AnswerEntity>> getBbsContentsList(@Path("bbs_id") String bbsId, @Query("sort") String sort, @Query("page") int pageInt,
                                                @QueryMap Map<String, Object> map);

    /**
     * top_id is optional; null drops it from the URL.
     */
    @GET("bbses/{bbs_id}/contents")
    Observable<List<AnswerEntity>> getBbsContents(@Path("bbs_id") String bbsId, @Query("top_id") String topId,
                                            @Query("sort") String sort, @Query("page") int pageInt,
                                            @QueryMap Map<String, Object> map);

    @GET("bbses/{bbs_id}/videos")
    Observable<List<AnswerEntity>> getBbsVideos(@Path("bbs_id") String bbsId, @Query("sort") String sort,
                                          @Query("page") int pageInt);

    @GET("bbses/{bbs_id}/sections")
    Observable<List<ForumDetailEntity.Section>> getBbsSections(@Path("bbs_id") String bbsId);

    /**
     * refresh is a primitive boolean and always sent.
     */
    @GET("bbses/{bbs_id}")
    Observable<ForumDetailEntity> getBbsDetail(@Path("bbs_id") String bbsId, @Query("refresh") boolean refresh);

    @GET("bbses/contents/{content_id}/related_contents")
    Observable<List<ArticleEntity>> getRelatedContents(@Path("content_id") String contentId);

    /**
     * Report reason in the body.
     */
    @POST("bbses/contents/{content_id}:report")
    Single<ResponseBody> reportBbsContent(@Path("content_id") String contentId, @Body RequestBody body);

    @GET("bbses/videos/{video_id}/recommends")
    Observable<List<ForumVideoEntity>> getForumVideoRecommends(@Path("video_id") String videoId, @Query("page") int pageInt);

    @GET("bbses/videos/{video_id}?view=detail")
    Observable<ForumVideoEntity> getForumVideo(@Path("video_id") String videoId);

    @POST("bbses/videos/{video_id}:choiceness")
    Observable<ResponseBody> chooseVideo(@Path("video_id") String videoId);

    @POST("bbses/videos/{video_id}:cancel_choiceness")
    Observable<ResponseBody> cancelChoicenessVideo(@Path("video_id") String videoId);

    @POST("bbses/videos/{video_id}:moderator_choiceness")
    Observable<ResponseBody> moderatorChoicenessVideo(@Path("video_id") String videoId);

    @POST("recommends/bbses")
    Observable<List<ForumEntity>> getRecommendBbses(@Body RequestBody body);

    @GET("users/{user_id}/favorites/articles")
    Observable<List<NewsEntity>> getFavoriteNews(@Path("user_id") String userId, @Query("page") int pageInt);

    /**
     * Sign-in is a GET with the action in the path.
     */
    @GET("users/{user_id}:sign-in")
    Observable<SignEntity> signIn(@Path("user_id") String userId);

    /**
     * Drafts of videos with caller-chosen page size.
     */
    @GET("users/{user_id}/video_drafts")
    Observable<List<PrivoRioEntity>> getVideoDrafts(@Path("user_id") String userId, @Query("page") int pageInt,
                                                @Query("page_size") int pageSize);

    /**
     * Followers and fans are paged with an optional channel.
     */
    @GET("users/{user_id}/followers")
    Observable<List<FollowersOrFansEntity>> getFollowers(@Path("user_id") String userId,
                                                   @Query("channel") String channel, @Query("page") int pageInt);

    @GET("users/{user_id}/fans")
    Observable<List<FollowersOrFansEntity>> getFans(@Path("user_id") String userId, @Query("channel") String channel,
                                              @Query("page") int pageInt);

    @POST("users/{user_id}/video_drafts")
    Single<ResponseBody> postVideoDrafts(@Path("user_id") String userId, @Body RequestBody body);

    /**
     * Updates a draft with a POST to its own path; the body is the second parameter.
     */
    @POST("users/{user_id}/video_drafts/{draft_id}")
    Single<ResponseBody> updatePrivoRio(@Path("user_id") String userId, @Body RequestBody body, @Path("draft_id") String draftId);

    @DELETE("users/{user_id}/video_drafts/{draft_id}")
    Observable<ResponseBody> deletePrivoRio(@Path("user_id") String userId, @Path("draft_id") String draftId);

    @GET("users/{user_id}/videos")
    Observable<List<MyVideoEntity>> getUserVideos(@Path("user_id") String userId, @Query("page") int pageInt,
                                            @Query("page_size") int pageSize);

    @GET("users/{user_id}/videos?view=uploaded_page")
    Observable<List<VideoEntity>> getUserVideosUploaded(@Path("user_id") String userId, @Query("page") int pageInt,
                                                  @Query("page_size") int pageSize);

    /**
     * Question drafts are created, updated, deleted and read through the four methods in this
     * block.
     */
    @POST("users/{user_id}/bbses/question_drafts")
    Single<ResponseBody> postCalbeTor(@Path("user_id") String userId, @Body RequestBody body);

    @PUT("users/{user_id}/bbses/question_drafts/{draft_id}")
    Single<ResponseBody> updateCalbeTor(@Path("user_id") String userId, @Path("draft_id") String draftId,
                                           @Body RequestBody body);

    @DELETE("users/{user_id}/bbses/question_drafts/{draft_id}")
    Observable<ResponseBody> deleteCalbeTor(@Path("user_id") String userId, @Path("draft_id") String draftId);

    @GET("users/{user_id}/bbses/question_drafts/{draft_id}")
    Single<CalbeTorEntity> getCalbeTor(@Path("user_id") String userId, @Path("draft_id") String draftId);

    @GET("users/{user_id}/bbses/question_drafts")
    Observable<List<CalbeTorEntity>> getQuestionDrafts(@Path("user_id") String userId);

    /**
     * A POST returning data: the body carries the request and a UnifiedUserTrendEntity comes back.
     */
    @POST("users/{user_id}/me")
    Single<UnifiedUserTrendEntity> getUserMe(@Path("user_id") String userId, @Body RequestBody body);

    @GET("users/wechat/config")
    Single<WechatConfigEntity> getWechatConfig();

    @GET("users/wechat_work/config")
    Single<WechatConfigEntity> getWechatWorkConfig();

    @POST("users/wechat/bind")
    Single<ResponseBody> bindWechat(@Body RequestBody body);

    /**
     * Looks up a binding by a unique id sent in the body.
     */
    @POST("get_wechat_bind/by_unique_id")
    Single<WechatWorkBindEntity> getWechatBindByUniqueId(@Body RequestBody body);

    /**
     * page=1 and page_size=20 are fixed, so at most 20 badges come back.
     */
    @GET("users/{user_id}/badges?page=1&page_size=20")
    Observable<List<BadgeEntity>> getUserBadgeOwned(@Path("user_id") String userId);

    @GET("users/{user_id}/available_badges")
    Observable<List<BadgeEntity>> getUserBadgeAvailable(@Path("user_id") String userId);

    /**
     * Receives a badge with an empty body.
     */
    @POST("badges/{badge_id}:receive")
    Single<ResponseBody> receiveBadge(@Path("badge_id") String badgeId);

    /**
     * Updates a forum video with the body.
     */
    @POST("bbses/videos/{video_id}")
    Observable<ResponseBody> updateBbsVideo(@Path("video_id") String videoId, @Body RequestBody requestBody);

    /**
     * Inserts a video into a forum; insertBbsVideos below has no id and returns a JsonObject.
     */
    @POST("bbses/insert_videos/{video_id}")
    Observable<ResponseBody> insertVideoToForum(@Path("video_id") String videoId, @Body RequestBody requestBody);

    @POST("bbses/insert_videos")
    Observable<com.google.gson.JsonObject> insertBbsVideos(@Body RequestBody requestBody);

    @POST("bbses/videos")
    Observable<com.google.gson.JsonObject> postBbsVideos(@Body RequestBody requestBody);

    /**
     * Unfavorite and favorite use DELETE and POST on the same article path.
     */
    @DELETE("users/favorites/communities/articles/{article_id}")
    Observable<ResponseBody> unFavoriteArticle(@Path("article_id") String articleId);

    @POST("users/favorites/communities/articles/{article_id}")
    Observable<ResponseBody> favoriteCommunityArticle(@Path("article_id") String articleId);

    @DELETE("users/{user_id}/favorites/bbses/questions/{question_id}")
    Single<ResponseBody> deleteFavoriteQuestion(@Path("user_id") String userId, @Path("question_id") String questionId);

    @POST("users/{user_id}/favorites/bbses/questions/{question_id}")
    Single<ResponseBody> favoriteQuestion(@Path("user_id") String userId, @Path("question_id") String questionId);

    @DELETE("users/{user_id}/favorites/videos/{video_id}")
    Single<ResponseBody> deleteFavoriteVideo(@Path("user_id") String userId, @Path("video_id") String videoId);

    @POST("users/{user_id}/favorites/videos/{video_id}")
    Single<ResponseBody> favoriteVideo(@Path("user_id") String userId, @Path("video_id") String videoId);

    @DELETE("users/{user_id}/favorites/answers/{answer_id}")
    Observable<ResponseBody> unfavoriteAnswer(@Path("user_id") String userId, @Path("answer_id") String answerId);

    @POST("users/{user_id}/favorites/answers/{answer_id}")
    Observable<ResponseBody> favoriteAnswer(@Path("user_id") String userId, @Path("answer_id") String answerId);

    @GET("users/{user_id}/favorites/answers")
    Observable<List<AnswerEntity>> getFavoriteAnswers(@Path("user_id") String userId, @Query("page") int page);

    @DELETE("users/{user_id}/favorites/articles/{article_id}")
    Observable<ResponseBody> deleteArticleFavorite(@Path("user_id") String userId, @Path("article_id") String articleId);

    @POST("users/{user_id}/favorites/articles/{article_id}")
    Observable<ResponseBody> postArticleFavorite(@Path("user_id") String userId, @Path("article_id") String articleId);

    @POST("users/{user_id}/favorites/answers/{answer_id}:read")
    Single<ResponseBody> readFavoriteAnswer(@Path("user_id") String userId, @Path("answer_id") String answerId);

    /**
     * Three ids fill three placeholders by name.
     */
    @POST("users/{user_id}/favorites/communities/{community_id}/articles/{article_id}:read")
    Single<ResponseBody> readCommunityArticleFavorite(@Path("user_id") String userId,
                                                    @Path("community_id") String communityId,
                                                    @Path("article_id") String articleId);

    /**
     * Favorite game lists of a user, paged.
     */
    @GET("users/{user_id}/favorites/game_list")
    Single<List<GamesCollectionEntity>> getFavoriteGameLists(@Path("user_id") String userId, @Query("page") int page);

    @POST("users/{user_id}/favorites/game_list/{game_list_id}")
    Single<ResponseBody> favoriteGameList(@Path("user_id") String userId,
                                        @Path("game_list_id") String gameListId);

    @DELETE("users/{user_id}/favorites/game_list/{game_list_id}")
    Single<ResponseBody> deleteFavoriteGameList(@Path("user_id") String userId,
                                              @Path("game_list_id") String gameListId);

    @GET("users/{user_id}/favorites/toolkits")
    Observable<List<ToolBoxEntity>> getFavoriteToolkits(@Path("user_id") String userId, @Query("page") int page);

    @DELETE("users/{user_id}/favorites/toolkits/{toolkit_id}")
    Observable<ResponseBody> deleteFavoriteToolkit(@Path("user_id") String userId, @Path("toolkit_id") String toolkitId);

    @POST("users/{user_id}/favorites/toolkits/{toolkit_id}")
    Observable<ResponseBody> postFavoriteToolkit(@Path("user_id") String userId, @Path("toolkit_id") String toolkitId);

    /**
     * Favorite videos with a caller-chosen page size.
     */
    @GET("users/{user_id}/favorites/videos")
    Observable<List<MyVideoEntity>> getFavoriteVideos(@Path("user_id") String userId, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("users/{user_id}/favorites/communities/articles")
    Observable<List<ArticleEntity>> getFavoriteArticles(@Path("user_id") String userId, @Query("page") int page);

    /**
     * Comments of a video as a raw JSON array inside Response, with extra query pairs from the
     * map.
     */
    @GET("videos/{video_id}/comments")
    Observable<Response<com.google.gson.JsonArray>> getComments(@Path("video_id") String videoId, @Query("page") int pageInt,
                                               @QueryMap Map<String, Object> map);

    @POST("videos/{video_id}/comments")
    Observable<ResponseBody> createComment(@Path("video_id") String videoId, @Body RequestBody body);

    @POST("videos/{video_id}/comments/{comment_id}:reply")
    Observable<ResponseBody> replyVideoComment(@Path("video_id") String videoId, @Path("comment_id") String commentId,
                                         @Body RequestBody body);

    @GET("videos/comments/{comment_id}")
    Single<CommentEntity> getVideoComment(@Path("comment_id") String commentId);

    /**
     * Uses the singular "video/" prefix, unlike the "videos/" paths above.
     */
    @POST("video/{video_id}:cancel-top")
    Observable<ResponseBody> cancelTopVideo(@Path("video_id") String videoId, @Body RequestBody requestBody);

    @POST("video/{video_id}:set-top")
    Observable<ResponseBody> setTopVideo(@Path("video_id") String videoId, @Body RequestBody requestBody);

    /**
     * view=no_return is fixed; the other two calls below add page_size=20 and a page.
     */
    @POST("users/{user_id}/followers/videos?view=no_return")
    Single<ResponseBody> postFollowersVideosNoReturn(@Path("user_id") String userId, @Body RequestBody requestBody);

    /**
     * POST with a fixed page size of 20 and the page in the query; the result is in Response so
     * the caller can read headers.
     */
    @POST("users/{user_id}/followers/videos?page_size=20")
    Single<Response<ArrayList<VideoEntity>>> getFollowersVideos(@Path("user_id") String userId, @Body RequestBody requestBody, @Query("page") int page);

    /**
     * Same as getFollowersVideos with view=refresh fixed in the path.
     */
    @POST("users/{user_id}/followers/videos?page_size=20&view=refresh")
    Single<Response<ArrayList<VideoEntity>>> refreshFollowersVideos(@Path("user_id") String userId, @Body RequestBody requestBody, @Query("page") int page);

    /**
     * Three path segments identify the tip to cancel.
     */
    @POST("community/user/{user_id}/cancel_tip/{type}/{type_id}")
    Single<ResponseBody> cancelTip(@Path("user_id") String userId, @Path("type") String type, @Path("type_id") String typeId);

    /**
     * Follow data with type, page, version and channel; nulls are dropped.
     */
    @GET("community/user/{user_id}/follow_data")
    Single<List<FollowDynamicEntity>> getFollowData(@Path("user_id") String userId, @Query("type") String type, @Query("page") int page,
                                                  @Query("version") String version, @Query("channel") String channel);

    /**
     * Pin or unpin in the my-follow list, with the choice in the body.
     */
    @POST("community/user/{user_id}/my_follow/operate_top")
    Single<ResponseBody> operateMyFollowTop(@Path("user_id") String userId, @Query("version") String version, @Query("channel") String channel,
                                          @Body RequestBody body);

    /**
     * PUT replaces the game comment's fields with those in the body.
     */
    @PUT("games/{game_id}/comments/{comment_id}")
    Single<ResponseBody> updateGameComment(@Path("game_id") String gameId, @Path("comment_id") String commentId,
                                         @Body RequestBody body);

    /**
     * The HashMap is turned into the body by the registered converter.
     */
    @POST("mobile/validate/code")
    Single<ValidateCodeResponse> validateMobileCode(@Body HashMap<String, String> body);

    /**
     * A typed body object, converted the same way.
     */
    @POST("mobile/validate")
    Single<ResponseBody> validateMobile(@Body ValidateCodeRequest body);

    @POST("users/appointments/settings")
    Single<ResponseBody> postAppointmentSettings(@Body RequestBody body);

    @GET("users/{user_id}/favorites/communities/articles?type=article-question")
    Observable<List<AnswerEntity>> getFavoriteArticleQuestions(@Path("user_id") String userId, @Query("page") int page);

    @POST("communities/articles/comments/{comment_id}:reply")
    Observable<ResponseBody> replyCommunityArticleComment(@Path("comment_id") String commentId, @Body RequestBody body);

    /**
     * The filter fixed in the path stays; a non-null filter argument is added as a second filter
     * parameter, and null adds none.
     */
    @GET("users/appointment_popup/games?filter=wifi_auto_download:true")
    Single<List<GameEntity>> getWifiAutoDownloadGames(@Query("page") int page, @Query("page_size") int pageSize,
                                                    @Query("filter") String filter);

    /**
     * The "./" keeps the colon in the first segment from being read as a scheme.
     */
    @GET("./users:search")
    Observable<List<FollowersOrFansEntity>> searchUsers(@Query("keyword") String keyword, @Query("page") int page);

    /**
     * view=digest fixed; page and filter come from the caller.
     */
    @GET("toolkits?view=digest")
    Observable<List<ToolBoxEntity>> getToolkitsDigest(@Query("page") int page, @Query("filter") String filter);

    @GET("halo_addons/unread_count")
    Single<AddonsUnreadEntity> getAddonsUnreadCount();

    /**
     * refresh is always sent.
     */
    @GET("users/{user_id}/authentication")
    Single<List<UserAuthEntity>> getUserAuthentications(@Path("user_id") String userId, @Query("refresh") boolean refresh);

    /**
     * The second placeholder takes either an item id or a time value, placed into the path as
     * given.
     */
    @POST("games/{game_id}/server_calendar/{item_id_or_time}/notify_setting")
    Single<ResponseBody> postServerCalendarNotifySetting(@Path("game_id") String gameId, @Path("item_id_or_time") String itemIdOrTime,
                                                       @Body RequestBody body);

    @POST("halo_addons/unread_count:refresh")
    Single<ResponseBody> refreshAddonsUnreadCount(@Body RequestBody body);

    /**
     * The "./" prefix keeps the colon from being read as a scheme; the POST body is empty.
     */
    @POST("./app:retention")
    Observable<ResponseBody> postAppRetention();

    /**
     * Query pairs from the map must be non-null.
     */
    @GET("app/column_test_v2/{link_id}")
    Observable<List<GameData>> getColumnTestV2Data(@Path("link_id") String linkId, @QueryMap Map<String, Object> params);

    @GET("app/column_test_v2/{link_id}/top_games")
    Observable<List<GameServerTestTopGame>> getColumnTestV2TopGames(@Path("link_id") String linkId);

    /**
     * Played games page inside Response, with extra query pairs from the map.
     */
    @GET("users/{user_id}/played_games")
    Single<Response<List<GameEntity>>> getPlayedGamesPage(@Path("user_id") String userId, @Query("page") int page,
                                                   @Query("timestamp") long timestamp, @QueryMap Map<String, Object> params);

    @GET("users/appointment_popup")
    Single<ReserveOnlineEntity> getAppointmentPopup();

    @POST("videos/{video_id}/comments/{comment_id}:report")
    Observable<ResponseBody> reportVideoComment(@Path("video_id") String videoId, @Path("comment_id") String commentId,
                                          @Body RequestBody body);

    @GET("users/{user_id}/follows/bbses")
    Observable<List<ForumEntity>> getFollowedBbses(@Path("user_id") String userId);

    @GET("bbses/categories")
    Observable<List<ForumCategoryEntity>> getForumCategories();

    @GET("bbses/categories/{category_id}/bbses")
    Observable<List<ForumEntity>> getForumByCategories(@Path("category_id") String categoryId);

    /**
     * The "./" prefix keeps the colon in the first segment from being read as a scheme.
     */
    @GET("./bbses:official")
    Observable<List<ForumEntity>> getOfficialBbses(@Query("page") int page);

    /**
     * A POST returning data: archive configs for the games named in the body.
     */
    @POST("games/archives/configs")
    Observable<List<ArchiveEntity>> getArchiveConfigs(@Body RequestBody body);

    /**
     * Moderators list decoded into PersonalEntity items.
     */
    @GET("api_go/bbses/{bbs_id}/moderators")
    Observable<ArrayList<PersonalEntity>> getModerators(@Path("bbs_id") String bbsId);

    /**
     * Query values all come from the map, which must contain no null keys or values.
     */
    @GET("users/{user_id}/game_lists")
    Single<List<GamesCollectionEntity>> getUserGameLists(@Path("user_id") String userId, @QueryMap Map<String, Object> params);

    @GET("float_window_game/settings")
    Single<FloatWindowSettingEntity> getFloatWindowSetting();

    /**
     * gameId is optional and omitted when null.
     */
    @GET("games/recommend_popup")
    Single<ArrayList<RecommendPopupEntity>> getRecommendPopup(@Query("gameId") String gameId);

    @GET("toolkit/search")
    Observable<List<ToolBoxEntity>> searchToolkits(@Query("keyword") String keyword);

    /**
     * Same "./" prefix reason as postAppRetention.
     */
    @POST("./app:activate")
    Observable<ResponseBody> postAppActivate();

    @GET("devices/{device_id}/played_update_time")
    Single<ResponseBody> getPlayedUpdateTime(@Path("device_id") String deviceId);

    /**
     * GET on the same path that postServerCalendarNotifySetting writes and
     * deleteServerCalendarNotifySetting removes.
     */
    @GET("games/{game_id}/server_calendar/{item_id_or_time}/notify_setting")
    Single<ServerCalendarNotifySetting> getServerCalendarNotifySetting(@Path("game_id") String gameId,
                                                                     @Path("item_id_or_time") String itemIdOrTime);

    /**
     * Question comments as a raw JSON array inside Response.
     */
    @GET("bbses/questions/{question_id}/comments")
    Observable<Response<com.google.gson.JsonArray>> getQuestionComments(@Path("question_id") String questionId, @Query("sort") String sort,
                                                       @Query("page") int page, @QueryMap Map<String, Object> map);

    /**
     * Additional played games, in Response, with a timestamp always sent.
     */
    @GET("users/{user_id}/played_games_more")
    Single<Response<List<GameEntity>>> getPlayedGamesMore(@Path("user_id") String userId, @Query("page") int page,
                                                   @Query("timestamp") long timestamp);

    @POST("communities/articles/{article_id}:cancel_choiceness")
    Observable<ResponseBody> cancelArticleChoiceness(@Path("article_id") String articleId);

    @GET("app/bottom_tab")
    Single<List<BottomTab>> getBottomTabs();

    /**
     * ip and channel are optional; nulls are dropped.
     */
    @GET("region_setting")
    Single<RegionSetting> getRegionSetting(@Query("channel") String channel, @Query("ip") String ip);

    @GET("game_lists/tags")
    Single<ArrayList<GameCollectionTagEntity>> getGameListTags();

    /**
     * A POST returning a game list; tab type and paging go in the query and the rest in the body.
     */
    @POST("my_halo/game")
    Single<List<GameEntity>> getAlvoZaGames(@Query("tab_type") String tabType, @Query("page") int page,
                                          @Query("page_size") int pageSize, @Body RequestBody body);

    /**
     * systemVersion is an int and always sent; strings are dropped when null.
     */
    @GET("new_settings")
    Single<NewSettingsEntity> getNewSettings(@Query("manufacture") String manufacture, @Query("model") String model,
                                           @Query("channel") String channel, @Query("systemVersion") int systemVersion,
                                           @Query("ghVersion") String ghVersion);

    @GET("games/filter_detail_tags")
    Observable<ArrayList<String>> getFilterDetailTags();

    /**
     * Collections of game lists with view and paging.
     */
    @GET("game_lists/collections/{collection_id}")
    Observable<List<HomeGameCollectionEntity>> getGameListCollection(@Path("collection_id") String collectionId,
                                                               @Query("view") String view, @Query("page") int page,
                                                               @Query("page_size") int pageSize);

    @GET("app/column_test_v2/{link_id}/display_setting")
    Single<GameServerTestDisplaySetting> getColumnTestV2DisplaySetting(@Path("link_id") String linkId);

    /**
     * Leading slash, so it resolves from the host root; an empty body is posted.
     */
    @POST("/games/qq_mini/{appid}/user/{user_id}")
    Single<ResponseBody> postQqMiniGameUser(@Path("appid") String appid, @Path("user_id") String userId);

    @GET("users/{user_id}/request_versions/vote/popup")
    Observable<List<GameEntity>> getVersionVotePopupGames(@Path("user_id") String userId);

    /**
     * Search results decoded into collection content items.
     */
    @GET("game_lists/search")
    Single<List<CustomPageModel.CollectionModel.CollectionContent>> searchGameLists(@Query("keyword") String keyword,
                                                                                  @Query("page") int page);

    @GET("games/servers")
    Single<List<GameEntity>> getGameServers(@Query("filter") String filter, @Query("page") int page);

    @GET("games/{game_id}/comments/draft")
    Single<RatingDraftEntity> getGameDraft(@Path("game_id") String gameId);

    @POST("communities/articles/comments/{comment_id}:hide")
    Observable<ResponseBody> hideCommunityArticleComment(@Path("comment_id") String commentId);

    @GET("toolkits")
    Observable<List<ToolBoxEntity>> getToolkits(@Query("page") int page, @Query("filter") String filter);

    /**
     * versionCode and androidSdkVersion are ints and always sent.
     */
    @GET("upgrade")
    Observable<AppEntity> getUpgrade(@Query("version") String version, @Query("version_code") int versionCode,
                               @Query("channel") String channel, @Query("android_sdk_version") int androidSdkVersion);

    @GET("toolkit")
    Observable<List<ToolBoxBlockEntity>> getToolkitBlocks();

    @DELETE("videos/{video_id}")
    Observable<ResponseBody> deleteVideo(@Path("video_id") String videoId);

    @POST("mobile_auth/{user_id}:unbind")
    Single<ResponseBody> unbindMobileAuth();

    @POST("communities/articles/comments/{comment_id}:unvote")
    Observable<ResponseBody> unvoteCommunityComment(@Path("comment_id") String commentId);

    /**
     * The "./" prefix keeps the colon from being read as a scheme; the packages to check are in
     * the body.
     */
    @POST("./packages:check")
    Single<PackageFilter> checkPackages(@Body RequestBody body);

    /**
     * Updates a video with a POST to its path; deleteVideo uses DELETE on the same path.
     */
    @POST("videos/{video_id}")
    Observable<ResponseBody> updateVideo(@Body RequestBody body, @Path("video_id") String videoId);

    @GET("users/{user_id}/games/comments")
    Single<List<MyRating>> getUserGameComments(@Path("user_id") String userId, @Query("page") int page,
                                             @Query("filter") String filter);

    /**
     * Version votes of a game, paged, with an optional keyword.
     */
    @GET("games/elasticsearch/{game_id}/platform_requests")
    Observable<List<VersionVoteEntity>> getVersionVotes(@Path("game_id") String gameId, @Query("page") int page,
                                                  @Query("keyword") String keyword);

    /**
     * The key fills a path segment and is percent-encoded.
     */
    @GET("packages/keys/{key}")
    Single<ArrayList<PackageGame>> getPackageGames(@Path("key") String key, @Query("page") int page,
                                                 @Query("page_size") int pageSize);

    @GET("videos/activities")
    Single<List<ForumActivityEntity>> getVideoActivities(@Query("category_id") String categoryId, @Query("page") int page);

    @POST("videos/{video_id}:vote")
    Single<ResponseBody> voteVideo(@Path("video_id") String videoId);

    /**
     * Leading slash, so the download path resolves from the host root.
     */
    @POST("/users/games/{game_id}/archives/download")
    Single<ResponseBody> postArchiveDownload(@Path("game_id") String gameId, @Body RequestBody body);

    @GET("articles/visits")
    Observable<List<ViewsEntity>> getArticlesVisits(@Query("filter") String filter);

    @GET("users/{user_id}/follows/games")
    Observable<List<GameEntity>> getConcern(@Path("user_id") String userId);

    @GET("games/{game_id}?view=digest")
    Observable<GameEntity> getGameDigest(@Path("game_id") String gameId);

    /**
     * timestamp is always sent.
     */
    @GET("articles/{article_id}/comments:count")
    Observable<List<CommentnumEntity>> getNewsCommentnum(@Path("article_id") String articleId, @Query("timestamp") long timestamp);

    /**
     * type=user is fixed in the path.
     */
    @GET("sts/tos?type=user")
    Single<OssEntity> getOssUpdateConfig();

    @GET("time")
    Observable<TimeEntity> getTime();

    @GET("users/{user_id}/follows/articles")
    Observable<List<ConcernEntity>> getZiXunConcern(@Path("user_id") String userId, @Query("page") int page);

    /**
     * Five optional strings describe the device; any null is left out.
     */
    @GET("api_go/games/guide_popup")
    Single<GameGuidePopupEntity> getGameGuidePopup(@Query("manufacture") String manufacture,
                                                 @Query("android_version") String androidVersion,
                                                 @Query("model") String model, @Query("channel") String channel,
                                                 @Query("api_version") String apiVersion);

    /**
     * Uploads a new archive from the body.
     */
    @POST("users/games/{game_id}/archives")
    Single<ResponseBody> uploadArchive(@Path("game_id") String gameId, @Body RequestBody body);

    @GET("game_lists/random-cover")
    Observable<List<GameCollectionCoverEntity>> getGameListRandomCovers();

    /**
     * Removes the notify setting created through the POST on the same path.
     */
    @DELETE("games/{game_id}/server_calendar/{item_id_or_time}/notify_setting")
    Single<ResponseBody> deleteServerCalendarNotifySetting(@Path("game_id") String gameId,
                                                         @Path("item_id_or_time") String itemIdOrTime);

    /**
     * Replies to a question comment, with map pairs that must be non-null.
     */
    @GET("bbses/questions/{question_id}/comments/{comment_id}/replies")
    Single<List<CommentEntity>> getQuestionCommentReplies(@Path("question_id") String questionId,
                                                        @Path("comment_id") String commentId,
                                                        @Query("sort") String sort, @Query("page") int page,
                                                        @QueryMap Map<String, Object> map);

    /**
     * refresh is always sent; view is optional.
     */
    @GET("games/{game_id}/server_calendar")
    Single<List<ServerCalendarEntity>> getServerCalendar(@Path("game_id") String gameId, @Query("view") String view,
                                                       @Query("refresh") boolean refresh);

    /**
     * Saves a draft on the path read by getGameDraft and cleared by deleteGameDraft.
     */
    @POST("games/{game_id}/comments/draft")
    Single<ResponseBody> saveGameDraft(@Path("game_id") String gameId, @Body RequestBody body);

    /**
     * Articles with filter, page size and page.
     */
    @GET("articles")
    Observable<List<NewsEntity>> getArticles(@Query("filter") String filter, @Query("page_size") int pageSize,
                                       @Query("page") int page);

    @POST("/users/games/{gameId}/archives/{archiveId}/replace")
    Single<ResponseBody> replaceArchive(@Path("gameId") String gameId, @Path("archiveId") String archiveId,
                                      @Body RequestBody body);

    @GET("videos/{video_id}/comments/{comment_id}/trace")
    Observable<List<CommentEntity>> getVideoCommentTrace(@Path("video_id") String videoId, @Path("comment_id") String commentId,
                                                   @Query("page") int page);

    /**
     * A Single list form of the played games page, without the Response wrapper.
     */
    @GET("users/{user_id}/played_games")
    Single<List<GameEntity>> getPlayedGameList(@Path("user_id") String userId, @Query("page") int page,
                                             @Query("timestamp") long timestamp, @QueryMap Map<String, Object> params);

    /**
     * The "./" keeps the colon in the final segment's path from upsetting resolution; the raw body
     * is returned for the caller to read.
     */
    @GET("./users/{user_id}/games/{game_id}:has_comment")
    Single<ResponseBody> hasGameComment(@Path("user_id") String userId, @Path("game_id") String gameId);

    @GET("users/icon_borders")
    Single<ArrayList<AvatarBorderEntity>> getAvatarBorders(@Query("filter") String filter);

    /**
     * A HashMap<String, Object> body, converted by the registered converter.
     */
    @POST("users/appointments/games/log_download")
    Single<ResponseBody> logAppointmentDownload(@Body HashMap<String, Object> body);

    @GET("my_halo/content_card")
    Single<AlvoZaContentCard> getAlvoZaContentCard(@Query("timestamp") long timestamp);

    @GET("users/icon_borders/categories")
    Single<ArrayList<AvatarBorderCategoryEntity>> getAvatarBorderCategories();

    @POST("videos/{video_id}:unvote")
    Single<ResponseBody> unvoteVideo(@Path("video_id") String videoId);

    /**
     * Posts an empty body to mark one authentication for a user.
     */
    @POST("users/{user_id}/authentication/{auth_id}")
    Single<ResponseBody> postUserAuthentication(@Path("user_id") String userId, @Path("auth_id") String authId);

    /**
     * Uses the singular "question/" prefix; setTopQuestion below uses the same prefix.
     */
    @POST("question/{question_id}:cancel-top")
    Observable<ResponseBody> cancelTopQuestion(@Path("question_id") String questionId, @Body RequestBody body);

    @GET("games/device_dialogs")
    Single<List<DeviceDialogEntity>> getDeviceDialogs();

    @POST("communities/articles/{article_id}:hide")
    Observable<ResponseBody> hideCommunityArticle(@Path("article_id") String articleId);

    /**
     * Report reason in the body.
     */
    @POST("users/{user_id}:report")
    Single<ResponseBody> reportUser(@Path("user_id") String userId, @Body RequestBody body);

    /**
     * The "./" prefix keeps the colon in the first segment from being read as a scheme.
     */
    @GET("./columns:search")
    Observable<List<SearchSubjectEntity>> searchColumns(@Query("keyword") String keyword, @Query("page") int page);

    /**
     * Posts an empty body for a speed request on one game.
     */
    @POST("users/{user_id}/game/{game_id}/request_speed")
    Observable<ResponseBody> requestGameSpeed(@Path("user_id") String userId, @Path("game_id") String gameId);

    /**
     * Hot forums and search by name, both with "./" prefixes for the same reason.
     */
    @GET("./bbses:hot")
    Observable<List<ForumEntity>> getHotBbses(@Query("page") int page);

    @GET("./bbses:search_name")
    Observable<List<ForumEntity>> searchBbsesByName(@Query("keyword") String keyword, @Query("page") int page);

    /**
     * category is optional and dropped when null.
     */
    @GET("app/column_test_v2/{link_id}/games")
    Observable<List<ServerTestEntity.SliceData>> getColumnTestV2Games(@Path("link_id") String linkId, @Query("category") String category);

    @POST("question/{question_id}:set-top")
    Observable<ResponseBody> setTopQuestion(@Path("question_id") String questionId, @Body RequestBody body);

    @GET("videos/activities/category")
    Single<List<ForumActivityCategoryEntity>> getVideoActivityCategories();

    /**
     * Elite marking uses POST to add and DELETE to cancel on the same path.
     */
    @POST("comment_elite/{id}")
    Observable<ResponseBody> addCommentElite(@Path("id") String id);

    @DELETE("comment_elite/{id}")
    Observable<ResponseBody> cancelCommentElite(@Path("id") String id);

    @DELETE("feature_comment/{id}")
    Observable<ResponseBody> cancelFeatureComment(@Path("id") String id);

    /**
     * A colon action posted with a caller-built body.
     */
    @POST("user_status:check")
    Single<ResponseBody> checkUserStatus(@Body RequestBody toRequestBody);

    @POST("video/{video_id}:coin")
    Observable<ResponseBody> coinVideo(@Path("video_id") String videoId);

    @DELETE("comment/{id}")
    Observable<ResponseBody> deleteComment(@Path("id") String id);

    @POST("comment/{id}:feature")
    Observable<ResponseBody> featureComment(@Path("id") String id);

    /**
     * The fetchFor methods all return raw bodies for the caller to parse.
     */
    @GET("for_comment")
    Observable<ResponseBody> fetchForComment(@Query("filter") String filter);

    @GET("for_game/{game_id}")
    Observable<ResponseBody> fetchForGame(@Path("game_id") String gameId, @Query("filter") String filter);

    /**
     * Same request as loadForReply when given the same arguments.
     */
    @GET("for_reply/{reply_id}")
    Observable<ResponseBody> fetchForReply(@Path("reply_id") String replyId, @Query("filter") String filter);

    @GET("for_topic/{topic_id}")
    Observable<ResponseBody> fetchForTopic(@Path("topic_id") String topicId, @Query("filter") String filter);

    @GET("substitute_games")
    Observable<ResponseBody> fetchSubstituteGames();

    /** The whole game list of a subject (no paging). */
    @GET("subject_games/{subject_id}")
    Observable<List<GameEntity>> getSubjectGames(@Path("subject_id") String subjectId);

    /**
     * okhttp3.ResponseBody is written in full but is the same type imported above.
     */
    @GET("user_dorsania/{user_id}/{dorsania_id}")
    Observable<okhttp3.ResponseBody> getUserDorsania(@Path("user_id") String userId, @Path("dorsania_id") String dorsaniaId);

    @GET("user_info")
    Single<UserInfoEntity> getUserInfo();

    /**
     * versionCode is an int and always sent.
     */
    @GET("va_update")
    Single<AppEntity> getVaUpdate(@Query("version_name") String versionName, @Query("version_code") int versionCode, @Query("package_name") String packageName);

    @POST("question/{user_id}/{question_id}:like")
    Observable<ResponseBody> likeQuestion(@Path("user_id") String userId, @Path("question_id") String questionId);

    /**
     * Same shape as fetchForComment but with the comment id in the path.
     */
    @GET("for_comment/{comment_id}")
    Observable<ResponseBody> loadForComment(@Path("comment_id") String commentId, @Query("filter") String filter);

    /**
     * Same request as fetchForReply.
     */
    @GET("for_reply/{reply_id}")
    Observable<ResponseBody> loadForReply(@Path("reply_id") String replyId, @Query("filter") String filter);

    @GET("for_topic")
    Observable<ResponseBody> loadForTopic(@Query("filter") String filter);

    /**
     * Body first, then the user id; binding is by annotation.
     */
    @POST("users/{user_id}/answer_drafts")
    Observable<ResponseBody> postAnswerDrafts(@Body RequestBody body, @Path("user_id") String userId);

    @GET("users/{user_id}/answer_drafts")
    Observable<List<AnswerEntity>> getAnswerDrafts(@Path("user_id") String userId, @Query("filter") String filter, @Query("page") int page);

    @DELETE("users/{user_id}/answer_drafts/{draft_id}")
    Observable<ResponseBody> deleteAnswerDrafts(@Path("user_id") String userId, @Path("draft_id") String draftId);

    /**
     * timestamp is always sent.
     */
    @GET("questions/{question_id}/answer_draft")
    Observable<AnswerDraftEntity> getUserAnswerDrafts(@Path("question_id") String questionId, @Query("filter") String filter, @Query("timestamp") long timestamp);

    @POST("content_recommend")
    Single<ResponseBody> postContentRecommend(@Body RequestBody toJsonBody);

    @POST("game_detail_visit/{user_id}/{game_id}")
    Observable<ResponseBody> postGameDetailVisit(@Path("user_id") String userId, @Path("game_id") String gameId);

    @POST("game_visit/{user_id}/{game_id}")
    Observable<ResponseBody> postGameVisit(@Path("user_id") String userId, @Path("game_id") String gameId);

    @POST("launch")
    Single<ResponseBody> postLaunch(@Body RequestBody requestBody);

    /**
     * The captcha code travels in the query, so it is percent-encoded by Retrofit.
     */
    @POST("dorsania_with_captcha/{dorsania_id}:receive")
    Observable<ResponseBody> receiveDorsaniaWithCaptcha(@Path("dorsania_id") String dorsaniaId, @Query("code") String code);

    @POST("answer/{answer_id}:report")
    Observable<ResponseBody> reportAnswer(@Path("answer_id") String answerId);

    /**
     * The api value is passed as one query parameter.
     */
    @GET("by_id")
    Observable<ResponseBody> requestById(@Query("api") String api);

    @POST("user_data:sync")
    Observable<ResponseBody> syncUserData(@Body RequestBody body);

    @POST("answer/{answer_id}:thank")
    Observable<ResponseBody> thankAnswer(@Path("answer_id") String answerId);

    @POST("video_subscription/{video_id}:toggle")
    Observable<ResponseBody> toggleVideoSubscription(@Path("video_id") String videoId);

    /**
     * upload_url is a query value and is percent-encoded, so a full address can be passed safely
     * as a parameter.
     */
    @PATCH("poster")
    Observable<ResponseBody> updatePoster(@Query("upload_url") String uploadUrl, @Body RequestBody body);

    /**
     * Same query rule as updatePoster, for video posters.
     */
    @PATCH("video_poster")
    Observable<ResponseBody> updateVideoPoster(@Query("upload_url") String uploadUrl, @Body RequestBody toJsonBody);

    @POST("accelerator_error_log")
    Single<ResponseBody> uploadAcceleratorErrorLog(@Body RequestBody body);

    /**
     * channel is optional and omitted when null.
     */
    @GET("startup_ads")
    Single<StartupAdEntity> getSplashAd(@Query("channel") String channel);

    @POST("downloads")
    Observable<Void> postDownload(@Body RequestBody body);

    /**
     * Energy shop commodities with filter and paging.
     */
    @GET("energy/commodities")
    Single<List<CommodityEntity>> getCommodities(@Query("filter") String filter, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("energy/roll_notices")
    Single<List<RollNoticeEntity>> getRollNotices();

    @GET("energy/tasks/novice")
    Single<List<TaskEntity>> getNoviceTasks();

    @GET("energy/tasks/daily")
    Single<List<TaskEntity>> getDailyTasks();

    @GET("energy/commodities/categories")
    Single<List<CommodityCategoryEntity>> getCommodityCategories();

    /**
     * A null token omits the TOKEN header.
     */
    @POST("energy/invite_code:check")
    Single<ResponseBody> checkInviteCode(@Header("TOKEN") String token, @Body RequestBody body);

    /**
     * A POST returning the raw list of nodes for a game.
     */
    @POST("games/{game_id}/acc_nodes")
    Single<ResponseBody> requestAccNodeList(@Path("game_id") String gameId, @Body RequestBody body);

    /**
     * Fully qualified because the simple name PersonalEntity refers to a different imported type.
     */
    @GET("users/{user_id}/personal_data")
    Observable<com.gh.gamecenter.entity.PersonalEntity> getPersonalData(@Path("user_id") String userId, @Query("channel") String channel, @Query("time") long time);

    /**
     * Sends time, not timestamp, as the query name.
     */
    @GET("users/{user_id}/questions")
    Observable<List<com.gh.gamecenter.qa.entity.Questions>> getMyHomeQuestions(@Path("user_id") String userId, @Query("page") int page, @Query("channel") String channel, @Query("time") long time);

    /**
     * step is always sent; rebind and bind share the same shape.
     */
    @POST("users/phone:rebind")
    Single<ResponseBody> reBindPhone(@Query("step") int step, @Body RequestBody body);

    @POST("users/phone:bind")
    Single<ResponseBody> bindPhone(@Query("step") int step, @Body RequestBody body);

    /**
     * gameId is optional and omitted when null.
     */
    @GET("app/suspended_window")
    Single<ArrayList<FloatingWindowEntity>> fetchWindows(@Query("game_id") String gameId);
}
