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
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity;
import com.gh.gamecenter.qa.entity.QuestionsIndexEntity;
import com.gh.gamecenter.qa.entity.TopCommunityCategory;
import com.google.protobuf.g_2;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import l90.b0_2;
import l90.k0_2;

import home.custom.CustomPageModel;

import vj0.m_2;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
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

    @GET("activities/videos/{video_id}/stream?page_size=20")
    k0_2<ArrayList<VideoEntity>> getActivityVideoStream(@Path("video_id") String videoId, @Query("page") int page,
                                                        @Query("type") String type, @Query("act") String act);

    @GET("messages/unread/event")
    b0_2<List<MessageDigestEntity>> getUnreadEvents(@Query("page") int page, @Query("page_size") int pageSize);

    @POST("videos/logs")
    k0_2<ResponseBody> postVideoLogs(@Body RequestBody body);

    @GET("videos/stream?page_size=20")
    k0_2<ArrayList<VideoEntity>> getVideoStream(@Query("page") int page);

    @GET("dsp/columns/detail/recommend")
    k0_2<GameDetailData> getWelmeRelRecommend();

    @GET("users/auth_text")
    b0_2<ResponseBody> getAuthText();

    @POST("/users/games/{game_id}/archives/{archive_id}/download")
    k0_2<ResponseBody> downloadArchive(@Path("game_id") String gameId, @Path("archive_id") String archiveId);

    @GET("messages/wechat/one_time/config")
    k0_2<WXSubscribeMsgConfig> getWechatOneTimeConfig(@Query("filter") String filter);

    @POST("messages/wechat/one_time/call_back")
    k0_2<ResponseBody> postWechatOneTimeCallBack(@Query("filter") String filter, @Body RequestBody body);

    @GET("./bbses:search")
    b0_2<m_2<List<AnswerEntity>>> searchBbsContents(@QueryMap HashMap<String, String> map, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("api_go/bbses/{bbs_id}/moderators_apply_status")
    b0_2<ApplyModeratorStatusEntity> getModeratorApplyStatus(@Path("bbs_id") String bbsId);

    @POST("api_go/bbses/{bbs_id}/moderators_apply")
    b0_2<ResponseBody> applyModerator(@Path("bbs_id") String bbsId);

    @POST("vip/game/service_area")
    b0_2<BaseEntity<List<GameServiceAreaConfig>>> getServiceAreaConfigs(@Body RequestBody body);

    @GET("/settings/game_installed/whitelist")
    k0_2<WhitePackageListEntity> getGameInstalledWhitelist();

    @POST("vip/user/{userId}/game")
    k0_2<BaseEntity<g_2>> postVipGame(@Path("userId") String userId, @Query("type") String type, @Body RequestBody body);

    @POST("vip/user/{userId}/recharge_trial")
    k0_2<BaseEntity<TrialEntity>> rechargeTrial(@Path("userId") String userId, @Query("type") String type);

    @POST("pay/alipay/goods/{goodId}/user/{userId}")
    k0_2<BaseEntity<AliPayEntity>> postAlipayGoods(@Path("goodId") String goodId, @Path("userId") String userId, @Query("type") String type);

    @POST("pay/wechat/goods/{goodId}/user/{userId}")
    k0_2<BaseEntity<WechatPayEntity>> postWechatGoods(@Path("goodId") String goodId, @Path("userId") String userId, @Query("type") String type);

    @GET("pay/alipay/order/{orderNo}/user/{userId}")
    k0_2<BaseEntity<g_2>> getAlipayOrder(@Path("orderNo") String orderNo, @Path("userId") String userId, @Query("type") String type);

    @GET("pay/wechat/order/{orderNo}/user/{userId}")
    k0_2<BaseEntity<g_2>> getWechatOrder(@Path("orderNo") String orderNo, @Path("userId") String userId, @Query("type") String type);

    @GET("games/servers/notify_servers")
    k0_2<List<ServerCalendarFormEntity>> getNotifyServers(@Query("page") int page, @Query("page_size") int pageSize);

    @GET("games/servers/notify_games")
    k0_2<List<ServerCalendarGame>> getNotifyGames(@Query("page") int page, @Query("page_size") int pageSize);

    @GET("exam/etiquette/switch_status")
    k0_2<ResponseBody> getEtiquetteSwitch();

    @GET("community/user/{user_id}/my_follow")
    k0_2<List<FollowUserEntity>> getMyFollows(@Path("user_id") String userId, @Query("version") String version, @Query("channel") String channel,
                                              @Query("page") int page, @Query("refresh") boolean refresh, @QueryMap Map<String, Object> map);

    @GET("community/follow_tab/recommend_user")
    k0_2<List<UserEntity>> getFollowRecommendUsers(@Query("version") String version, @Query("channel") String channel);

    @GET("community/follow_tab/common_collection")
    k0_2<List<FollowCommonContentCollection>> getSolvaTiaFollowTab(@Query("version") String version, @Query("channel") String channel,
                                                                           @Query("page") int page);

    @GET("/wechat_game/columns/{column_id}/setting")
    b0_2<SubjectSettingEntity> getWechatColumnSetting(@Path("column_id") String columnId);

    @GET("wechat_game/columns/{column_id}/games")
    k0_2<List<GameEntity>> getWechatColumnGames(@Path("column_id") String columnId, @Query("filter") String filter, @Query("page") int page,
                                                @Query("page_size") int pageSize);

    @GET("wechat_game/columns/{column_id}/games?page=2&page_size=30")
    b0_2<List<GameEntity>> getWechatColumnGamesPage2(@Path("column_id") String columnId);

    @GET("reserve_columns")
    b0_2<ResponseBody> getReserveColumns();

    @POST("/devices/{device_id}/installed_games")
    k0_2<ResponseBody> postDeviceInstalledGames(@Path("device_id") String deviceId, @Body RequestBody body);

    @POST("devices/{device_id}/played_simulator_games")
    k0_2<ResponseBody> postPlayedSimulatorGames(@Path("device_id") String deviceId, @Body RequestBody body);

    @GET("anliwall/columns")
    k0_2<List<SubjectEntity>> getAnliwallColumns();

    @GET("anliwall/comments")
    k0_2<List<BravimexCommentEntity>> getAnliwallComments(@Query("page") int page, @Query("page_size") int pageSize);

    @GET("anliwall/comments/{comment_id}")
    k0_2<BravimexCommentEntity> getAnliwallComment(@Path("comment_id") String commentId);

    @POST("/wechat_game/{appid}/user/{gid}")
    k0_2<ResponseBody> deleteWechatGameUser(@Path("appid") String appid, @Path("gid") String gid);

    @GET("/games/qq_mini/columns/{column_id}/setting")
    b0_2<SubjectSettingEntity> getQqMiniColumnSetting(@Path("column_id") String columnId);

    @GET("games/qq_mini/columns/{column_id}/games")
    k0_2<List<GameEntity>> getQqMiniColumnGamesList(@Path("column_id") String columnId, @Query("filter") String filter, @Query("page") int page,
                                                    @Query("page_size") int pageSize);

    @GET("games/qq_mini/columns/{column_id}/games?page=2&page_size=30")
    b0_2<List<GameEntity>> getQqMiniColumnGames(@Path("column_id") String columnId);

    @GET("games/qq_mini/columns")
    b0_2<List<SubjectEntity>> getQqMiniColumns();

    @GET("users/games/{game_id}/archives/share")
    b0_2<List<ArchiveEntity>> getArchiveShare(@Path("game_id") String gameId, @Query("page") int page, @Query("sort") String sort);

    @GET("users/games/{game_id}/archives")
    b0_2<List<ArchiveEntity>> getGameArchives(@Path("game_id") String gameId, @Query("page") int page, @Query("sort") String sort);

    @GET("/users/games/{game_id}/archives/download/histories")
    k0_2<List<ArchiveEntity>> getArchiveDownloadHistories(@Path("game_id") String gameId, @Query("page") int page, @Query("page_size") int pageSize);

    @DELETE("/users/games/{game_id}/archives/{archive_id}/download")
    k0_2<ResponseBody> deleteArchiveDownload(@Path("game_id") String gameId, @Path("archive_id") String archiveId);

    @DELETE("users/games/{game_id}/archives/{archive_id}")
    k0_2<ResponseBody> deleteArchive(@Path("game_id") String gameId, @Path("archive_id") String archiveId);

    @PATCH("users/games/{game_id}/archives/{archive_id}")
    k0_2<ResponseBody> updateArchive(@Path("game_id") String gameId, @Path("archive_id") String archiveId, @Body RequestBody body);

    @POST("/games/{game_id}/archives/{archive_id}/usage")
    k0_2<ResponseBody> postArchiveUsage(@Path("game_id") String gameId, @Path("archive_id") String archiveId);

    @POST("api_go/game_list/{game_list_id}/comment/{comment_id}/like")
    k0_2<ResponseBody> likeGameListComment(@Path("game_list_id") String gameListId, @Path("comment_id") String commentId);

    @GET("api_go/game_list/{game_list_id}/comment/{comment_id}")
    k0_2<CommentEntity> getGameListComment(@Path("game_list_id") String gameListId, @Path("comment_id") String commentId);

    @GET("api_go/game_list/{game_list_id}/comment/{comment_id}/reply")
    k0_2<List<CommentEntity>> getGameListCommentReplies(@Path("game_list_id") String gameListId, @Path("comment_id") String commentId,
                                                        @Query("page") int page, @QueryMap Map<String, Object> map);

    @GET("api_go/game_list/{game_list_id}/comment")
    k0_2<m_2<com.google.gson.g_2>> getGameListComments(@Path("game_list_id") String gameListId,
                                                       @Query("page") int page, @QueryMap Map<String, Object> map);

    @GET("api_go/bbses/{bbs_id}/moderators_info")
    k0_2<com.google.gson.m_2> getModeratorsInfo(@Path("bbs_id") String bbsId);

    @POST("api_go/game_list/{game_list_id}/comment/{comment_id}")
    b0_2<ResponseBody> updateGameListComment(@Path("game_list_id") String gameListId, @Path("comment_id") String commentId,
                                             @Body RequestBody body);

    @DELETE("api_go/game_list/{game_list_id}/comment/{comment_id}")
    b0_2<ResponseBody> deleteGameListComment(@Path("game_list_id") String gameListId, @Path("comment_id") String commentId);

    @POST("api_go/game_list/{game_list_id}/comment/{comment_id}/report")
    b0_2<ResponseBody> reportGameListComment(@Path("game_list_id") String gameListId, @Path("comment_id") String commentId,
                                             @Body RequestBody body);

    @POST("api_go/game_list/{game_list_id}/comment")
    b0_2<ResponseBody> postGameListComment(@Path("game_list_id") String gameListId, @Body RequestBody body);

    @PUT("api_go/teen_mode/password")
    k0_2<ResponseBody> changeTeenModePassword(@Body RequestBody body);

    @GET("api_go/teen_mode/status")
    k0_2<ResponseBody> getTeenModeStatus(@Query("android_id") String androidId);

    @POST("api_go/teen_mode/unlock")
    k0_2<ResponseBody> unlockTeenMode(@Body RequestBody body);

    @POST("api_go/teen_mode/lock")
    k0_2<ResponseBody> lockTeenMode(@Body RequestBody body);

    @POST("api_go/teen_mode/logout")
    k0_2<ResponseBody> teenModeLogout(@Body RequestBody body);

    @GET("signs")
    k0_2<ArrayList<SignatureEntity>> getSignatures();

    @PATCH("app/diverter_visit_time")
    k0_2<ResponseBody> postDiverterVisitTime(@Query("module") String module, @Body RequestBody body);

    @GET("app/diverter")
    k0_2<DiverterWrapper> getDiverter(@Header("Install-First-Access") String firstAccess, @Query("module") String module, @QueryMap Map<String, Object> map);

    @GET("app/multi_tab_nav/{nav_id}")
    k0_2<MultiTabNav> getMultiTabNav(@Path("nav_id") String navId, @Query("diverters") String diverter);

    @GET("app/data_union")
    k0_2<DataUnionEntity> getDataUnion(@Query("diverters") String diverter);

    @GET("app/custom_page/{page_id}")
    k0_2<CustomPageModel> getCustomPage(@Path("page_id") String pageId, @Query("page") int page, @Query("AD") String AD_card);

    @GET("app/custom_page/{page_id}/suspended_window")
    k0_2<List<FloatingWindowEntity>> getSuspendedWindows(@Path("page_id") String pageId, @Query("version") String version, @Query("channel") String channel);

    @GET("app/custom_page/{page_id}/pull_down_push")
    k0_2<PullDownPush> getCustomPagePullDownPush(@Path("page_id") String pageId, @Query("version") String version, @Query("channel") String channel);

    @POST("app/pk")
    k0_2<List<PKEntity>> postPkList(@Body RequestBody body);

    @POST("app/pk/{pk_id}")
    k0_2<ResponseBody> postPk(@Path("pk_id") String pkId, @Body RequestBody body);

    @GET("app/first_jump")
    k0_2<LaunchRedirectWrapper> getFirstJump(@Query("version") String version, @Query("channel") String channel);

    @POST("browses")
    k0_2<ResponseBody> postBrowse(@Body RequestBody body);

    @GET("videos/{video_id}")
    k0_2<ArrayList<VideoEntity>> getVideo(@Path("video_id") String videoId, @Query("filter") String filter,
                                          @Query("field_id") String fieldId, @Query("section_name") String sectionName);

    @GET("videos/{video_id}")
    k0_2<ArrayList<VideoEntity>> getVideoInfo(@Path("video_id") String videoId, @Query("filter") String filter);

    @POST("videos/stream?page_size=20")
    k0_2<ArrayList<VideoEntity>> postVideoStream(@Query("type") String type, @Body RequestBody body,
                                                 @Query("video_id") String videoId, @Query("cache_id") String cacheId, @Query("page") int page);

    @POST("videos/stream?page_size=20")
    k0_2<ArrayList<VideoEntity>> postVideoStreamByGame(@Query("type") String type, @Body RequestBody body,
                                                       @Query("video_id") String videoId, @Query("game_id") String gameId, @Query("page") int page);

    @GET("videos/{video_id}/scroll")
    k0_2<ArrayList<VideoEntity>> getVideoScroll(@Path("video_id") String videoId, @Query("type") String type,
                                                @Query("act_id") String actId, @Query("filter") String filter);

    @GET("videos/categories")
    k0_2<List<VideoTagEntity>> getVideoCategories();

    @GET("videos/tags")
    k0_2<List<VideoTagEntity>> getVideoTags();

    @POST("videos")
    b0_2<ResponseBody> postVideo(@Body RequestBody body);

    @POST("videos/{video_id}:share")
    k0_2<com.google.gson.m_2> shareVideo(@Path("video_id") String videoId);

    @POST("videos/{video_id}/comments/{comment_id}:unvote")
    b0_2<ResponseBody> unvoteVideoComment(@Path("video_id") String videoId, @Path("comment_id") String commentId);

    @POST("videos/{video_id}/comments/{comment_id}:vote")
    b0_2<ResponseBody> voteVideoComment(@Path("video_id") String videoId, @Path("comment_id") String commentId);

    @POST("videos/{video_id}/comments/{comment_id}:unvote")
    b0_2<ResponseBody> cancelVideoCommentVote(@Path("video_id") String videoId, @Path("comment_id") String commentId);

    @POST("videos/comments/{comment_id}:set-top")
    b0_2<ResponseBody> setTopVideoComment(@Path("comment_id") String commentId, @QueryMap Map<String, Object> map);

    @POST("videos/comments/{comment_id}:unset-top")
    b0_2<ResponseBody> unsetTopVideoComment(@Path("comment_id") String commentId);

    @POST("videos/comments/{comment_id}:inactivate")
    k0_2<ResponseBody> deactivateVideoComment(@Path("comment_id") String commentId);

    @GET("videos/activity_tags/switch_status")
    k0_2<com.google.gson.m_2> getVideoActivityTagsSwitch();

    @GET("videos/activity_tags")
    b0_2<ArrayList<ActivityLabelEntity>> getVideoActivityTags(@Query("location") String location, @Query("bbs_id") String bbsId);

    @POST("bbses/{bbsId}/videos/{video_id}/activity_tags")
    b0_2<ResponseBody> postVideoActivityTags(@Path("bbsId") String bbsId, @Path("video_id") String videoId, @Body RequestBody body);

    @GET("./games:search?view=union")
    b0_2<List<SearchGameUnionEntity>> searchGamesUnion(@Query("keyword") String keyword,
                                                       @Query("page") int page, @Query("version") String version,
                                                       @Query("channel") String channel, @Query("AD") String adType);

    @GET("games/tags")
    k0_2<ArrayList<TagEntity>> getGameTags(@Query("filter") String filter);

    @GET("users/icons")
    b0_2<ArrayList<DefaultAvatar>> getDefaultAvatars();

    @GET("users/background_images")
    b0_2<ArrayList<BackgroundImageEntity>> getBackgroundImages();

    @GET("home/common_collection/{collection_id}")
    b0_2<SolvaTiaEntity> getSolvaTia(@Path("collection_id") String collectionId);

    @GET("home/common_collection/{collection_id}/contents")
    b0_2<List<SolvaTiaContentEntity>> getSolvaTiaContents(@Path("collection_id") String collectionId,
                                                                          @Query("page") int page);

    @GET("home/common_collection/{collection_id}/contents")
    b0_2<List<CustomPageModel.SolvaTiaContent>> getSolvaTiaContentsList(@Path("collection_id") String collectionId,
                                                                                         @Query("page") int page);

    @GET("game_lists/carousel")
    k0_2<List<CarouselEntity>> getGameListCarousel();

    @GET("game_lists/activity/tags")
    k0_2<ArrayList<ActivityLabelEntity>> getActivityTags();

    @POST("game_lists")
    b0_2<ResponseBody> createGameList(@Body RequestBody body);

    @POST("game_lists/{game_list_id}:submit")
    b0_2<ResponseBody> submitGameList(@Path("game_list_id") String gameListId);

    @PUT("game_lists/{game_list_id}")
    b0_2<ResponseBody> updateGameList(@Body RequestBody body,
                                      @Path("game_list_id") String gameListId);

    @GET("users/{user_id}/game_lists?view=draft")
    b0_2<List<GamesCollectionEntity>> getGameListDrafts(@Path("user_id") String userId,
                                                        @Query("page") int page);

    @GET("game_lists/{game_list_id}?view=draft")
    b0_2<GamesCollectionEntity> getGameListDraft(@Path("game_list_id") String gameListId);

    @GET("game_lists/collections/hot_list/tab")
    b0_2<List<GameCollectionListEntity>> getCollectionHotList();

    @GET("game_lists/hot_columns")
    k0_2<List<SubjectEntity>> getHotColumns();

    @GET("game_lists/collections/{collection_id}/contents")
    k0_2<List<CustomPageModel.CollectionModel.CollectionContent>> getCollectionContents(@Path("collection_id") String collectionId,
                                                                                        @Query("view") String view,
                                                                                        @Query("page") int page,
                                                                                        @Query("page_size") int pageSize);

    @GET("games/columns/collections/{collection_id}/contents")
    k0_2<List<CustomPageModel.CollectionModel.CollectionContent>> getGameColumnContents(@Path("collection_id") String collectionId,
                                                                                        @Query("view") String view,
                                                                                        @Query("page") int page,
                                                                                        @Query("page_size") int pageSize);

    @GET("game_lists/{game_list_id}")
    k0_2<GamesCollectionDetailEntity> getGameListDetail(@Path("game_list_id") String gameListId);

    @GET("game_lists")
    k0_2<List<GamesCollectionEntity>> getGameLists(@Query("view") String view, @Query("page") int page,
                                                   @Query("page_size") int pageSize, @QueryMap Map<String, Object> params);

    @GET("game_lists?view=hot")
    k0_2<List<GamesCollectionEntity>> getHotGameLists(@Query("random") String random, @Query("page") int page,
                                                      @Query("page_size") int pageSize);

    @GET("game_lists/collections/hot_list/{collection_id}")
    b0_2<List<GamesCollectionEntity>> getHotListCollection(@Path("collection_id") String collectionId);

    @POST("game_lists/{game_list_id}:vote")
    k0_2<ResponseBody> voteGameList(@Path("game_list_id") String gameListId);

    @POST("game_lists/{game_list_id}:unvote")
    k0_2<ResponseBody> unvoteGameList(@Path("game_list_id") String gameListId);

    @POST("game_lists/{game_list_id}:share")
    k0_2<ResponseBody> shareGameList(@Path("game_list_id") String gameListId);

    @DELETE("game_lists/{game_list_id}")
    b0_2<ResponseBody> deleteGameList(@Path("game_list_id") String gameListId);

    @GET("game_lists/collections/hot_list/player_creation")
    b0_2<GameCollectionPlayerCreationEntity> getPlayerCreationHotList(@Query("is_week") boolean isWeek);

    @GET("columns/tests/v2")
    b0_2<GameServerTestV2Entity> getColumnTests(@Query("filter") String filter);

    @GET("columns/tests/v2/start_point")
    b0_2<StartPointEntity> getStartPoint(@Query("filter") String filter);

    @GET("columns/tests/{id}")
    k0_2<ServerTestEntity> getColumnTestTable(@Path("id") String linkId, @Query("view") String view);

    @GET("mini_game/search")
    b0_2<List<GameEntity>> searchMiniGames(@Query("keyword") String keyword, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("mini_game/search/configs")
    b0_2<List<GameEntity>> getMiniGameSearchConfigs(@Query("keyword") String keyword);

    @GET("mini_game/recently_played/{game_type}")
    k0_2<List<GameEntity>> getRecentlyPlayedGames(@Path("game_type") String gameType);

    @POST("mark")
    k0_2<ResponseBody> postMark(@Body RequestBody body);

    @GET("install_method/browser_help")
    k0_2<ResponseBody> getBrowserHelp(@Query("manufacturer") String manufacturer);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("./mobile_auth:bind")
    k0_2<ResponseBody> bindMobileAuth(@Query("step") int step, @Body RequestBody body);

    @GET("dorsania/status")
    b0_2<List<DorsaniaStatusEntity>> getDorsaniaStatus(@Query("filter") String filter);

    @GET("dorsania")
    b0_2<List<DorsaniaEntity>> getDorsania(@Query("page") int page);

    @GET("dorsania")
    b0_2<List<DorsaniaEntity>> getDorsaniaByFilter(@Query("filter") String type, @Query("page") int page);

    @GET("dorsania")
    b0_2<List<DorsaniaEntity>> getDorsaniaList(@Query("filter") String filter, @Query("page") int page);

    @GET("dorsania/{dorsania_id}?view=detail")
    b0_2<DorsaniaDetailEntity> getDorsaniaDetail(@Path("dorsania_id") String dorsaniaId);

    @GET("dorsania/{dorsania_id}?view=digest")
    b0_2<DorsaniaEntity> getDorsaniaDigest(@Path("dorsania_id") String dorsaniaId);

    @POST("dorsania/{dorsania_id}:tao")
    b0_2<ResponseBody> taoDorsaniaWithoutCode(@Path("dorsania_id") String dorsaniaId);

    @POST("dorsania/{dorsania_id}:tao")
    b0_2<ResponseBody> taoDorsania(@Header("CODE") String code, @Path("dorsania_id") String dorsaniaId);

    @POST("dorsania/{dorsania_id}:ling")
    b0_2<ResponseBody> lingDorsania(@Path("dorsania_id") String dorsaniaId);

    @GET("users/{user_id}/dorsania/codes")
    b0_2<List<DorsaniaEntity>> getUserDorsaniaCodes(@Path("user_id") String userId,
                                              @Query("page") int page, @Query("filter") String type);

    @DELETE("users/{user_id}/dorsania/codes/{code}")
    b0_2<ResponseBody> deleteDorsaniaCode(@Path("user_id") String userId, @Path("code") String code);

    @GET("users/{user_id}/follows/dorsania")
    b0_2<List<DorsaniaEntity>> getFollowedDorsania(@Path("user_id") String userId, @Query("page") int page);

    @GET("bbses/slides")
    k0_2<List<ForumBannerEntity>> getBbsSlidesBanners();

    @GET("bbses/slides")
    b0_2<List<LinkEntity>> getBbsSlides();

    @GET("index/slides")
    b0_2<List<LinkEntity>> getIndexSlides();

    @GET("columns/collections/{collection_id}/contents")
    b0_2<List<LinkEntity>> getCollectionContentLinks(@Path("collection_id") String collectionId,
                                                     @Query("page") int page);

    @GET("columns/collections/{collection_id}")
    b0_2<GameColumnCollection> getColumnCollection(@Path("collection_id") String id);

    @GET
    b0_2<List<GameEntity>> getGamesByUrl(@Url String url);

    @GET("articles?view=digest")
    b0_2<List<NewsEntity>> getDigestArticles(@Query("filter") String filter,
                                             @Query("page") int page);

    @GET("articles/{article_id}/suggestions")
    b0_2<List<NewsEntity>> getArticleSuggestions(@Path("article_id") String articleId);

    @GET("user/_interested_game")
    k0_2<InterestedGameEntity> getInterestedGame();

    @PUT("user/_interested_game")
    k0_2<ResponseBody> deleteInterestedGame(@Body RequestBody body);

    @GET
    b0_2<List<NewsEntity>> getNews(@Url String url);

    @POST("activity_pages/no-login/task/{game_id}")
    k0_2<ResponseBody> postActivityNoLoginTask(@Path("game_id") String gameId);

    @GET("activity_pages/download-done/{activity_id}")
    k0_2<ResponseBody> downloadDoneActivity(@Path("activity_id") String activityId);

    @POST("activity_pages/task/{game_id}")
    k0_2<ResponseBody> postActivityTask(@Path("game_id") String gameId);

    @GET("dialog")
    k0_2<DialogEntity> getDialog(@Query("channel") String channel,
                                 @Query("prev_id") String prevId, @Query("prev_time") Long prevTime,
                                 @Query("open_type") String openType);

    @GET("certification")
    k0_2<UserInfoEntity> getCertification();

    @GET("certification/review")
    k0_2<ResponseBody> getCertificationReview();

    @GET("certification/switch")
    k0_2<com.google.gson.m_2> getCertificationSwitch();

    @POST("./certification:review")
    k0_2<ResponseBody> certificationReview(@Body RequestBody body);

    @POST("./certification:check")
    k0_2<ResponseBody> checkCertification(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("articles/{article_id}/comments")
    b0_2<ResponseBody> postArticleCommentJson(@Path("article_id") String articleId, @Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("articles/comments/{comment_id}:reply")
    b0_2<ResponseBody> replyArticleComment(@Path("comment_id") String commentId, @Body RequestBody body);

    @GET("articles/{article_id}/comments?filter=order:hot")
    b0_2<List<CommentEntity>> getArticleHotComments(@Path("article_id") String articleId, @Query("page_size") int pageSize,
                                                    @Query("page") int page);

    @GET("articles/comments/{comment_id}/traces")
    b0_2<List<CommentEntity>> getArticleCommentTraces(@Path("comment_id") String commentId, @Query("page") int page);

    @POST("articles/comments/{comment_id}:vote")
    b0_2<ResponseBody> voteArticleComment(@Path("comment_id") String commentId);

    @POST("articles/comments/{comment_id}:report")
    b0_2<ResponseBody> reportArticleComment(@Path("comment_id") String commentId, @Body RequestBody body);

    @GET("articles/{article_id}?view=rich")
    b0_2<ConcernEntity> getArticleRich(@Path("article_id") String articleId);

    @GET("articles/{article_id}?view=detail")
    b0_2<NewsDetailEntity> getArticleDetail(@Path("article_id") String articleId);

    @GET("articles/{article_id}?view=digest")
    b0_2<NewsEntity> getArticleDigest(@Path("article_id") String articleId);

    @POST("articles/{article_id}:stat_visit")
    b0_2<ResponseBody> postArticleVisit(@Path("article_id") String articleId);

    @GET("articles/{article_id}/comments")
    b0_2<List<CommentEntity>> getArticleComments(@Path("article_id") String articleId, @Query("page_size") int size,
                                                 @Query("page") int page, @Query("timestamp") long timestamp);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("suggestions")
    k0_2<ResponseBody> postSuggestions(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("suggestions")
    b0_2<ResponseBody> postSuggestion(@Body RequestBody body);

    @GET("game_detail/{game_id}/zone")
    k0_2<ZoneEntity> getGameZone(@Path("game_id") String gameId);

    @GET("game_detail/{game_id}/setting")
    k0_2<GameDetailSetting> getGameDetailSetting(@Path("game_id") String gameId, @QueryMap Map<String, Object> params);

    @GET("game_detail/{game_id}/tab")
    k0_2<List<GameDetailTabEntity>> getGameDetailTabs(@Path("game_id") String gameId, @QueryMap Map<String, Object> params);

    @POST("games/platform_requests/{platform_requests_id}/apk")
    b0_2<ResponseBody> postPlatformRequestApk(@Path("platform_requests_id") String platformRequestsId,
                                              @Body RequestBody body);

    @GET
    b0_2<ImageInfoEntity> getImageInfo(@Url String imageUrl);

    @GET("columns/{column_id}/setting")
    b0_2<SubjectSettingEntity> getColumnSetting(@Path("column_id") String subjectId);

    @GET("columns/{column_id}/games")
    k0_2<List<SubjectListGameUnionEntity>> getColumnGames(@Path("column_id") String subjectId, @Query("sort") String sort,
                                                          @Query("filter") String filter, @Query("AD") String adType, @Query("column_collection_id") String collectionId,
                                                          @Query("page") int page, @Query("is_dsp_ad") String isDspAd);

    @GET("dsp/columns/{column_id}/setting")
    b0_2<SubjectEntity> getDspColumnSetting(@Path("column_id") String columnId);

    @GET("dsp/columns/{column_id}/games")
    k0_2<BaseEntity<List<GameEntity>>> getDspColumnGames(@Path("column_id") String columnId);

    @GET("columns/game_archive/games")
    k0_2<List<GameEntity>> getArchiveGames(@Query("page") int page);

    @GET("blocks/{block_id}/columns")
    b0_2<List<SubjectEntity>> getBlockColumns(@Path("block_id") String blockId, @Query("page") int page);

    @GET("blocks/smart_column")
    b0_2<SubjectEntity> getBlockSmartColumn();

    @GET("blocks/{block_id}/union")
    k0_2<BlockEntity> getBlockUnion(@Path("block_id") String blockId);

    @POST("dorsania/captcha")
    b0_2<ResponseBody> postDorsaniaCaptcha();

    @GET("communities/top_category")
    b0_2<List<TopCommunityCategory>> getCommunityTopCategories();

    @GET("categories_v2/{category_id}/sidebars")
    k0_2<SidebarsEntity> getCategorySidebars(@Path("category_id") String categoryId);

    @GET("categories_v2/{category_id}/directories")
    k0_2<List<CategoryEntity>> getCategoryDirectories(@Path("category_id") String categoryId);

    @GET("categories_v2/{category_id}/games")
    k0_2<List<GameEntity>> getCategoryGames(@Path("category_id") String categoryId, @Query("filter") String filter,
                                            @Query("sort") String sort, @Query("AD") String AD, @Query("page") int page);

    @GET("categories_v2/{category_id}/choiceness")
    k0_2<List<SpecialCatalogEntity>> getCategoryChoiceness(@Path("category_id") String categoryId, @Query("page") int page);

    @GET("catalogs/{catalog_id}/special")
    k0_2<List<SpecialCatalogEntity>> getCatalogSpecials(@Path("catalog_id") String catalogId, @Query("page") int page);

    @GET("columns/{column_id}/games?page_size=30")
    b0_2<List<SubjectListGameUnionEntity>> getColumnGamesPage(@Path("column_id") String subjectId);

    @GET("home/explore/games")
    b0_2<DiscoveryGameCardEntity> getDiscoveryGames(@Query("page") int page, @QueryMap Map<String, Object> deviceInfo);

    @GET("home/explore/cards")
    b0_2<ArrayList<DiscoveryGameCardLabel>> getExploreCards();

    @POST("home/explore/games/{game_id}/feedback")
    k0_2<ResponseBody> clickGameFeedback(@Path("game_id") String game_id, @Body RequestBody body);

    @POST("idfa")
    k0_2<IdfaData> postIdfa(@Query("version") String version, @Query("channel") String channel);

    @GET("columns/{column_id}?fields=name")
    b0_2<ResponseBody> getColumnName(@Path("column_id") String subjectId);

    @GET("columns/refresh_games")
    k0_2<List<SubjectRefreshEntity>> getColumnsRefreshGames(@Query("filter") String filter);

    @GET("columns/{column_id}/games?sort=publish%3A-1&filter=type:全部,tags:全部")
    k0_2<List<SubjectListGameUnionEntity>> getColumnGamesByPublish(@Path("column_id") String subjectId, @Query("page") int page);

    @GET("columns/{column_id}/games?sort=publish%3A-1&filter=type:全部,tags:全部")
    b0_2<m_2<com.google.gson.g_2>> getColumnGamesByPublishMap(@Path("column_id") String subjectId, @Query("page") int page);

    @GET("home/columns/tests/v2")
    b0_2<HomeItemTestV2Entity> getHomeColumnTests(@Query("version") String versionName, @Query("channel") String channel,
                                                  @Query("limit") int limit, @Query("filter") String filter);

    @GET("communities/{community_id}/tags")
    b0_2<List<String>> getCommunityTags(@Path("community_id") String communityId);

    @GET("communities/{community_id}/columns/{column_id}")
    b0_2<AskSubjectEntity> getCommunityColumn(@Path("community_id") String communityId, @Path("column_id") String columnId);

    @GET("communities/{community_id}/columns/{column_id}/contents")
    b0_2<List<AnswerEntity>> getCommunityColumnContents(@Path("community_id") String communityId,
                                                        @Path("column_id") String columnId,
                                                        @Query("page") int page, @Query("view") String view, @Query("page_size") int pageSize);

    @GET("communities/{community_id}/questions:search?view=digest")
    b0_2<List<QuestionsIndexEntity>> searchQuestions(@Path("community_id") String community,
                                                     @Query("keyword") String keyword, @Query("page") int page);

    @GET("questions/{questions_id}/answers?view=digest")
    b0_2<List<AnswerEntity>> getQuestionAnswers(@Path("questions_id") String questionsId, @Query("filter") String filterStr,
                                                @Query("page") int pageInt);

    @GET("questions/{question_id}/experts")
    b0_2<List<InviteEntity>> getQuestionExperts(@Path("question_id") String questionId,
                                                @Query("channel") String channel, @Query("page") int pageInt);

    @GET("questions/{question_id}/experts:search")
    b0_2<List<InviteEntity>> searchExperts(@Path("question_id") String questionId,
                                           @Query("keyword") String keyword, @Query("channel") String channel,
                                           @Query("page") int pageInt);

    @GET("answers/{answer_id}/comments")
    b0_2<List<CommentEntity>> getAnswerComments(@Path("answer_id") String answerId, @Query("page") int pageInt);

    @GET("answers/{answer_id}/comments/{comment_id}/trace")
    b0_2<List<CommentEntity>> getAnswerCommentTrace(@Path("answer_id") String answerId,
                                                    @Path("comment_id") String commentId, @Query("page") int pageInt);

    @GET("answers/{answer_id}?view=detail")
    b0_2<AnswerDetailEntity> getAnswerDetail(@Path("answer_id") String answerIdPath, @Query("timestamp") long timestamp);

    @GET("communities/articles/{article_id}?view=detail")
    b0_2<ArticleDetailEntity> getArticleDetailView(@Path("article_id") String articleId);

    @GET("communities/articles/comments/{comment_id}")
    k0_2<CommentEntity> getCommunityComment(@Path("comment_id") String commentId);

    @GET("communities/articles/{article_id}/comments")
    b0_2<m_2<com.google.gson.g_2>> getCommunityArticleComments(@Path("article_id") String arcileIdPath, @Query("sort") String sort,
                                                               @Query("page") int pageInt, @QueryMap Map<String, Object> map);

    @GET("communities/articles/comments/{comment_id}/trace")
    b0_2<List<CommentEntity>> getCommunityCommentTrace(@Path("comment_id") String commentIdPath,
                                                       @Query("page") int pageInt);

    @GET("communities/articles/comments/{comment_id}/replies")
    k0_2<List<CommentEntity>> getCommunityCommentReplies(@Path("comment_id") String commentIdPath, @Query("sort") String sort,
                                                         @Query("page") int pageInt, @QueryMap Map<String, Object> map);

    @POST("answers/{answer_id}/comments/{comment_id}:vote")
    b0_2<ResponseBody> voteAnswerComment(@Path("answer_id") String answerIdPath,
                                         @Path("comment_id") String commentIdPath);

    @POST("answers/{answer_id}/comments/{comment_id}:reply")
    b0_2<ResponseBody> replyAnswerComment(@Path("answer_id") String answerIdPath,
                                          @Path("comment_id") String commentIdPath, @Body RequestBody body);

    @POST("answers/{answer_id}/comments/{comment_id}:report")
    b0_2<ResponseBody> reportAnswerComment(@Path("answer_id") String answerIdPath,
                                           @Path("comment_id") String commentIdPath, @Body RequestBody body);

    @POST("bbses/questions/{question_id}/comments/{comment_id}:vote")
    b0_2<ResponseBody> voteQuestionComment(@Path("question_id") String questionIdPath,
                                           @Path("comment_id") String commentIdPath);

    @POST("articles/comments/{comment_id}:hide")
    b0_2<ResponseBody> hideArticleCommentLegacy(@Path("comment_id") String commentId);

    @POST("communities/articles/comments/{comment_id}:vote")
    b0_2<ResponseBody> voteCommunityComment(@Path("comment_id") String commentId);

    @POST("communities/articles/comments/{comment_id}:report")
    b0_2<ResponseBody> reportCommunityArticleComment(@Path("comment_id") String commentId, @Body RequestBody body);

    @POST("communities/articles/comments/{comment_id}:set-top")
    b0_2<ResponseBody> setTopArticleComment(@Path("comment_id") String commentId, @QueryMap Map<String, Object> map);

    @POST("communities/articles/comments/{comment_id}:unset-top")
    b0_2<ResponseBody> unsetTopArticleComment(@Path("comment_id") String commentId);

    @DELETE("games/{game_id}/comments/{comment_id}")
    b0_2<ResponseBody> deleteGameComment(@Path("game_id") String gameId, @Path("comment_id") String commentId);

    @DELETE("games/{game_id}/comments/draft")
    k0_2<ResponseBody> deleteGameDraft(@Path("game_id") String gameId);

    @POST("games/{game_id}/comments/{comment_id}:vote")
    b0_2<ResponseBody> voteGameComment(@Path("game_id") String gameId, @Path("comment_id") String commentId);

    @POST("games/{game_id}/comments/{comment_id}/replies")
    b0_2<ResponseBody> replyGameComment(@Path("game_id") String gameId, @Path("comment_id") String commentId,
                                        @Body RequestBody body);

    @POST("games/{game_id}/comments/{comment_id}/replies/{reply_id}:vote")
    b0_2<ResponseBody> voteGameReply(@Path("game_id") String gameId,
                                     @Path("comment_id") String commentId, @Path("reply_id") String repliesId);

    @POST("games/{game_id}/comments/{comment_id}/replies/{reply_id}:reply")
    b0_2<ResponseBody> replyGameReply(@Path("game_id") String gameId, @Path("comment_id") String commentId,
                                      @Path("reply_id") String repliesId, @Body RequestBody body);

    @POST("games/{game_id}/comments/{comment_id}/replies/{reply_id}:report")
    b0_2<ResponseBody> reportGameReply(@Path("game_id") String gameId, @Path("comment_id") String commentId,
                                       @Path("reply_id") String repliesId, @Body RequestBody body);

    @POST("games/{game_id}/comments/{comment_id}:report")
    b0_2<ResponseBody> reportGameComment(@Path("game_id") String gameId,
                                         @Path("comment_id") String commentId, @Body RequestBody body);

    @POST("games/{game_id}/comments/{comment_id}/replies/{reply_id}:unvote")
    b0_2<ResponseBody> unvoteGameReply(@Path("game_id") String gameId, @Path("comment_id") String commentId,
                                       @Path("reply_id") String repliesId);

    @DELETE("games/{game_id}/comments/{comment_id}/replies/{reply_id}")
    b0_2<ResponseBody> deleteGameReply(@Path("game_id") String gameId, @Path("comment_id") String commentId,
                                       @Path("reply_id") String repliesId);

    @POST("questions/{question_id}/answers")
    b0_2<ResponseBody> postAnswer(@Body RequestBody body, @Path("question_id") String questionId);

    @POST("questions/{question_id}/answers/{answer_id}:accept")
    b0_2<ResponseBody> acceptAnswer(@Path("question_id") String questionId,
                                    @Path("answer_id") String answerId, @Body RequestBody body);

    @POST("answers/{answer_id}")
    b0_2<ResponseBody> updateAnswer(@Body RequestBody body, @Path("answer_id") String answerId);

    @POST("answers/{answer_id}/comments")
    b0_2<ResponseBody> postAnswerComment(@Path("answer_id") String answerId, @Body RequestBody body);

    @POST("answers/{answer_id}:vote")
    b0_2<VoteEntity> voteAnswer(@Path("answer_id") String answerId);

    @POST("answers/{answer_id}:unvote")
    b0_2<VoteEntity> unvoteAnswer(@Path("answer_id") String answerId);

    @POST("answers/{answer_id}:oppose")
    b0_2<ResponseBody> opposeAnswer(@Path("answer_id") String answerId);

    @POST("answers/{answer_id}:unoppose")
    b0_2<ResponseBody> unopposeAnswer(@Path("answer_id") String answerId);

    @POST("answers/{answer_id}:fold")
    b0_2<ResponseBody> foldAnswer(@Path("answer_id") String answerId);

    @POST("answers/{answer_id}:hide")
    b0_2<ResponseBody> hideAnswer(@Path("answer_id") String answerId);

    @POST("answers/{answer_id}:choiceness")
    b0_2<ResponseBody> chooseAnswer(@Path("answer_id") String answerId);

    @POST("answers/{answer_id}:cancel_choiceness")
    b0_2<ResponseBody> cancelAnswerChoiceness(@Path("answer_id") String answerId);

    @POST("answers/{answer_id}:commentable")
    b0_2<ResponseBody> setAnswerCommentable(@Path("answer_id") String answerId,
                                            @Body RequestBody body);

    @POST("bbses/questions")
    b0_2<ResponseBody> postQuestion(@Body RequestBody body);

    @POST("bbses/questions/{question_id}:invite")
    b0_2<ResponseBody> inviteQuestion(@Body RequestBody body, @Path("question_id") String questionId);

    @POST("bbses/questions/{question_id}/comments")
    b0_2<ResponseBody> postQuestionComment(@Path("question_id") String questionId, @Body RequestBody body);

    @POST("bbses/questions/{question_id}/comments/{comment_id}:reply")
    b0_2<ResponseBody> replyQuestionComment(@Path("question_id") String questionId,
                                            @Path("comment_id") String commentId, @Body RequestBody body);

    @POST("bbses/questions/{question_id}/comments/{comment_id}:unvote")
    b0_2<ResponseBody> unvoteQuestionComment(@Path("question_id") String questionId,
                                             @Path("comment_id") String commentId);

    @POST("bbses/questions/{question_id}/comments/{comment_id}:report")
    b0_2<ResponseBody> reportQuestionComment(@Path("question_id") String questionId,
                                             @Path("comment_id") String commentId, @Body RequestBody body);

    @GET("bbses/questions/{question_id}/comments/{comment_id}")
    k0_2<CommentEntity> getQuestionComment(@Path("question_id") String questionId, @Path("comment_id") String commentId);

    @POST("bbses/questions/{question_id}/comments/{comment_id}:hide")
    k0_2<ResponseBody> hideQuestionComment(@Path("question_id") String questionId, @Path("comment_id") String commentId);

    @POST("bbses/questions/{question_id}/comments/{comment_id}:set-top")
    b0_2<ResponseBody> setTopQuestionComment(@Path("question_id") String questionId,
                                             @Path("comment_id") String commentId, @QueryMap Map<String, Object> map);

    @POST("bbses/questions/{question_id}/comments/{comment_id}:unset-top")
    b0_2<ResponseBody> unsetTopQuestionComment(@Path("question_id") String questionId,
                                               @Path("comment_id") String commentId);

    @PUT("bbses/questions/{question_id}")
    b0_2<ResponseBody> updateQuestion(@Body RequestBody body, @Path("question_id") String questionId);

    @POST("questions/{question_id}/finish_question")
    b0_2<ResponseBody> finishQuestion(@Path("question_id") String questionId, @Body RequestBody body);

    @POST("moderators/{moderator_id}/questions/{question_id}:hide")
    b0_2<ResponseBody> hideModeratorQuestion(@Path("moderator_id") String moderatorId,
                                             @Path("question_id") String questionId);

    @POST("moderators/{moderator_id}/questions/{question_id}")
    b0_2<ResponseBody> moderateQuestion(@Body RequestBody body, @Path("moderator_id") String moderatorId, @Path("question_id") String questionId);

    @GET("bbses/questions/{question_id}?view=detail")
    b0_2<QuestionsDetailEntity> getQuestionDetail(@Path("question_id") String questionId);

    @POST("games/{game_id}/comments")
    k0_2<ResponseBody> postGameComment(@Path("game_id") String gameId, @Body RequestBody body);

    @GET("games/{game_id}/comments")
    b0_2<List<RatingComment>> getGameComments(@Path("game_id") String gameId, @Query("page") int pageInt,
                                              @Query("filter") String filterStr, @Query("sort") String sortStr);

    @GET("games/comments/guide_tags")
    b0_2<List<String>> getCommentGuideTags();

    @GET("games/{game_id}/rating")
    b0_2<Rating> getGameRating(@Path("game_id") String gameId, @Query("model") String model);

    @GET("games/{game_id}/comments/{comment_id}")
    b0_2<RatingComment> getGameComment(@Path("game_id") String gameId, @Path("comment_id") String commentId);

    @GET("games/{game_id}/comments/{comment_id}/replies")
    b0_2<List<RatingReplyEntity>> getCommentReplies(@Path("game_id") String gameId,
                                                    @Path("comment_id") String commentId,
                                                    @Query("sort") String sort, @Query("page") int pageInt,
                                                    @QueryMap Map<String, Object> map);

    @GET("games/{game_id}/comments/{comment_id}/update_logs")
    k0_2<List<RatingComment>> getCommentUpdateLogs(@Path("game_id") String gameId, @Path("comment_id") String commentId, @Query("page") int pageInt);

    @GET("games")
    b0_2<List<GameEntity>> getGames(@Query("filter") String filterStr);

    @GET("games?view=digest")
    k0_2<List<GameEntity>> getGamesList(@Query("filter") String filterStr, @Query("sort") String sortType,
                                        @Query("page") int pageInt);

    @GET("games?view=digest")
    b0_2<List<GameEntity>> getGamesDigest(@Query("filter") String filterStr);

    @GET("games?view=digest")
    b0_2<List<GameDigestEntity>> getGamesDigestList(@Query("filter") String filterStr);

    @GET("games/{gh_id}?view=digest")
    b0_2<GameEntity> getGameDigestByGhId(@Path("gh_id") String ghId);

    @GET("games/{game_id}?view=article")
    b0_2<GameEntity> getGameArticle(@Path("game_id") String gameId);

    @GET("games/{game_id}/article_types")
    b0_2<List<String>> getGameArticleTypes(@Path("game_id") String gameId);

    @GET("games/{game_id}/servers/subscriptions")
    k0_2<ServerSubscriptionEntity> getServerSubscriptions(@Path("game_id") String gameId);

    @GET("games/{game_id}/third_party_address")
    b0_2<com.google.gson.m_2> getThirdPartyAddress(@Path("game_id") String gameId);

    @DELETE("games/{game_id}/servers/subscriptions")
    b0_2<ResponseBody> deleteGameSubscription(@Path("game_id") String gameId);

    @POST("games/{game_id}/servers/subscriptions")
    b0_2<ResponseBody> subscribeGame(@Path("game_id") String gameId);

    @GET("games/{game_id}/archives/status")
    k0_2<ResponseBody> getArchiveListStatus(@Path("game_id") String gameId);

    @GET("games/{game_id}/history_apks")
    k0_2<List<ApkEntity>> getGameHistoryApks(@Path("game_id") String gameId, @Query("page") int pageInt);

    @GET("games/{game_id}/videos")
    b0_2<List<MyVideoEntity>> getGameVideos(@Path("game_id") String gameId, @Query("sort") String sortType,
                                            @Query("page") int pageInt, @Query("page_size") int pageSize);

    @GET("games/{game_id}/dorsania?is_all_type=true")
    k0_2<ArrayList<DorsaniaEntity>> getGameLibaos(@Path("game_id") String gameId);

    @GET("games/{game_id}/video_infos")
    k0_2<GameVideoInfo> getGameVideoInfos(@Path("game_id") String gameId);

    @GET("games/servers/filter_tag")
    k0_2<List<ServersGameCategory>> getServersFilterTags();

    @GET("games/servers/subscribe_games")
    b0_2<List<GameEntity>> getSubscribeGames();

    @GET("games/simulators")
    k0_2<List<SimulatorEntity>> getSimulators();

    @POST("games/{game_id}/comments/{comment_id}:unvote")
    b0_2<ResponseBody> unvoteGameComment(@Path("game_id") String gameId, @Path("comment_id") String commentId);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("games/{game_id}/servers/{server_id}")
    b0_2<ResponseBody> postGameServer(@Body RequestBody body, @Path("game_id") String gameId,
                                      @Path("server_id") String serverId);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("games/{game_id}/servers")
    b0_2<List<String>> postGameServers(@Body RequestBody body, @Path("game_id") String gameId);

    @DELETE("games/{game_id}/servers/{server_id}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    b0_2<ResponseBody> deleteGameServer(@Path("game_id") String gameId, @Path("server_id") String serverId);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("games/{game_id}/platform_requests")
    b0_2<ResponseBody> postPlatformRequest(@Body RequestBody body, @Path("game_id") String gameId);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("games/platform_requests/{platform_id}:vote-cancel")
    b0_2<ResponseBody> cancelPlatformVote(@Path("platform_id") String platformId);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("games/platform_requests/{platform_id}:vote")
    b0_2<ResponseBody> votePlatformRequest(@Path("platform_id") String platformId);

    @GET("games/{game_id}/archives")
    k0_2<List<ArchiveEntity>> getGameArchivesPaged(@Path("game_id") String gameId, @Query("page") int page,
                                                   @QueryMap Map<String, Object> optionsMap);

    @PATCH("games/{game_id}/appointment")
    k0_2<ReserveModifyEntity> modifyAppointment(@Path("game_id") String gameId, @Body RequestBody body);

    @POST("games/{game_id}/appointment")
    k0_2<ReserveReminderEntity> reserveGame(@Path("game_id") String gameId, @Body RequestBody body);

    @POST("games/{game_id}/appointment/cancel")
    k0_2<ResponseBody> cancelAppointment(@Path("game_id") String gameId, @Body RequestBody body);

    @DELETE("games/{game_id}/appointment")
    k0_2<ResponseBody> cancelAppointmentDelete(@Path("game_id") String gameId, @Body RequestBody body);

    @GET("devices/{device_id}/download_simulator_games?page_size=40")
    k0_2<List<GameEntity>> getDownloadSimulatorGames(@Path("device_id") String deviceId,
                                                     @Query("page") int pageInt, @Query("filter") String filterStr);

    @DELETE("devices/{device_id}/download_simulator_games/{game_id}")
    k0_2<ResponseBody> deleteDownloadSimulatorGame(@Path("device_id") String deviceId, @Path("game_id") String gameId);

    @POST("devices/{device_id}/download_simulator_games:batch_delete?type=all")
    k0_2<ResponseBody> batchDeleteSimulatorGames(@Path("device_id") String deviceId);

    @POST("devices/{device_id}/download_simulator_games:batch_delete")
    k0_2<ResponseBody> batchDeleteDownloadGames(@Path("device_id") String deviceId, @Body RequestBody body);

    @POST("devices/{device_id}/download_simulator_games")
    k0_2<ResponseBody> postDownloadSimulatorGames(@Path("device_id") String deviceId, @Body RequestBody body);

    @PUT("devices/{device_id}/download_simulator_games")
    k0_2<ResponseBody> updateSimulatorGames(@Path("device_id") String deviceId, @Body RequestBody body);

    @GET("devices/{device_id}/simulator_types")
    k0_2<List<String>> getSimulatorTypes(@Path("device_id") String deviceId);

    @GET("devices/alias")
    k0_2<ResponseBody> getDeviceAlias(@Query("model") String model);

    @GET("ad_spaces")
    k0_2<ArrayList<AdConfig>> getAdSpacesList(@QueryMap Map<String, Object> options);

    @GET("ad_spaces/{ad_id}/games")
    k0_2<List<GameEntity>> getAdSpaceGames(@Path("ad_id") String adId, @QueryMap Map<String, Object> options);

    @GET("videos/{video_id}/comments/{comment_id}/replies")
    k0_2<List<CommentEntity>> getVideoCommentReplies(@Path("video_id") String videoId, @Path("comment_id") String commentId,
                                                     @Query("sort") String sort, @Query("page") int pageInt,
                                                     @QueryMap Map<String, Object> map);

    @GET("videos/{video_id}/comments/{comment_id}/replies?page_size=3")
    b0_2<ArrayList<CommentEntity>> getVideoCommentReplyPreview(@Path("video_id") String videoId,
                                                               @Path("comment_id") String commentId,
                                                               @Query("page") int pageInt);

    @POST("communities/{community_id}/videos/{video_id}/comments/{comment_id}:hide")
    k0_2<ResponseBody> hideCommunityVideoComment(@Path("community_id") String communityId, @Path("video_id") String videoId,
                                                 @Path("comment_id") String commentId);

    @POST("communities/{community_id}/articles")
    b0_2<ResponseBody> postCommunityArticle(@Path("community_id") String communityId, @Body RequestBody body);

    @POST("communities/articles/{article_id}/comments")
    b0_2<ResponseBody> postArticleComment(@Path("article_id") String articleId, @Body RequestBody body);

    @POST("communities/articles/{article_id}/activity_tags")
    b0_2<ResponseBody> postArticleActivityTags(@Path("article_id") String articleId, @Body RequestBody body);

    @POST("communities/articles/{article_id}:vote")
    b0_2<VoteEntity> voteArticle(@Path("article_id") String articleId);

    @PUT("communities/{community_id}/articles/{article_id}")
    b0_2<ResponseBody> updateCommunityArticle(@Path("community_id") String communityId,
                                              @Path("article_id") String articleId,
                                              @Body RequestBody body);

    @POST("communities/{community_id}/articles/{article_id}:set-top")
    b0_2<ResponseBody> setTopCommunityArticle(@Path("article_id") String articleId, @Path("community_id") String communityId,
                                              @Body RequestBody body);

    @POST("communities/{community_id}/articles/{article_id}:cancel-top")
    b0_2<ResponseBody> cancelTopArticle(@Path("article_id") String articleId, @Path("community_id") String communityId,
                                        @Body RequestBody body);

    @POST("communities/{community_id}/articles/{article_id}:oppose")
    b0_2<ResponseBody> opposeArticle(@Path("community_id") String communityId, @Path("article_id") String articleId);

    @POST("communities/{community_id}/articles/{article_id}:unoppose")
    b0_2<ResponseBody> unopposeArticle(@Path("community_id") String communityId, @Path("article_id") String articleId);

    @POST("communities/articles/{article_id}:moderator_choiceness")
    b0_2<ResponseBody> moderatorChoiceness(@Path("article_id") String articleId);

    @POST("communities/articles/{article_id}:choiceness")
    b0_2<ResponseBody> choicenessArticle(@Path("article_id") String articleId);

    @POST("communities/articles/{article_id}:unvote")
    b0_2<VoteEntity> unvoteArticle(@Path("article_id") String articleId);

    @GET("settings")
    k0_2<NewApiSettingsEntity> getSettings(@Query("version") String versionName,
                                           @Query("channel") String channelName,
                                           @Query("device") String device);

    @GET("settings")
    b0_2<SettingsEntity> getSettingsEntity(@Query("version") String versionName,
                                           @Query("channel") String channel);

    @GET("users/{user_id}")
    b0_2<PersonalEntity> getPersonalInfo(@Path("user_id") String userId,
                                         @Query("channel") String channel, @Query("timestamp") long timestamp);

    @GET("games/{gameId}/events")
    b0_2<List<BigEvent>> getGameEvents(@Path("gameId") String gameId);

    @GET("users/{user_id}/messages:unread_count")
    b0_2<MessageUnreadEntity> getMessagesUnreadCount(@Path("user_id") String userId);

    @GET("messages/count/unread")
    k0_2<MessageUnreadCount> getUnreadCount();

    @POST("users/{user_id}/messages/{message_id}:read")
    b0_2<ResponseBody> postMessageRead(@Path("user_id") String userId, @Path("message_id") String messageId,
                                       @Body RequestBody body);

    @POST("users/{user_id}/following")
    b0_2<ResponseBody> followUser(@Path("user_id") String userId);

    @DELETE("users/{user_id}/following")
    b0_2<ResponseBody> unfollowUser(@Path("user_id") String userId);

    @GET("users/{user_id}/answers")
    b0_2<List<AnswerEntity>> getAnswers(@Path("user_id") String userId, @Query("page") int pageInt,
                                        @Query("channel") String channel, @Query("timestamp") long timestamp);

    @GET("users/{user_id}/histories")
    b0_2<List<PersonalHistoryEntity>> getUserHistories(@Path("user_id") String userId, @Query("page") int pageInt,
                                                       @Query("channel") String channel, @Query("filter") String filter);

    @GET("users/{user_id}/histories")
    k0_2<m_2<ResponseBody>> getUserHistories(@Path("user_id") String userId,
                                             @Query("channel") String channel,
                                             @Query("filter") String filter);

    @GET("users/{user_id}/played_games")
    k0_2<m_2<ResponseBody>> getPlayedGames(@Path("user_id") String userId, @Query("timestamp") long timestamp);

    @POST("users/{user_id}/played_games")
    k0_2<ResponseBody> postPlayedGames(@Path("user_id") String userId, @Body RequestBody body);

    @POST("users/{user_id}/played_games:batch_create")
    k0_2<ResponseBody> batchCreatePlayedGames(@Path("user_id") String userId, @Body RequestBody body);

    @POST("users/{user_id}/played_times:batch_create")
    k0_2<ResponseBody> batchCreatePlayedTimes(@Body RequestBody body, @Path("user_id") String userId);

    @DELETE("users/{user_id}/played_games/{game_id}")
    k0_2<ResponseBody> removePlayedGame(@Path("user_id") String userId, @Path("game_id") String gameId);

    @GET("users/appointments")
    k0_2<List<GameEntity>> getAppoints(@Query("page") int pageInt, @Query("timestamp") long timestamp);

    @GET("users/appointments")
    k0_2<m_2<List<GameEntity>>> getAppoints(@Query("status") String status, @Query("page") int pageInt,
                                            @Query("page_size") int pageSize, @Query("timestamp") long timestamp);

    @GET("users/upload_games/tip")
    k0_2<com.google.gson.m_2> getUploadGamesTip();

    @GET("users/{user_id}/appointment?view=simple&page_size=500")
    k0_2<List<String>> getAppointmentsSimple(@Path("user_id") String userId, @Query("timestamp") long timestamp);

    @POST("users/{user_id}/upload_games")
    b0_2<ResponseBody> uploadGames(@Path("user_id") String userId, @Body RequestBody body);

    @GET("users/{user_id}/choice_games")
    b0_2<List<EditorInsertDefaultEntity>> getUserChoiceGames(@Path("user_id") String userId);

    @PUT("users/{user_id}/communities/article_drafts/{draft_id}")
    b0_2<ResponseBody> updateArticleDraft(@Path("user_id") String userId, @Path("draft_id") String draftId,
                                          @Body RequestBody body);

    @GET("users/{user_id}/communities/articles?view=home_page")
    b0_2<List<ArticleEntity>> getUserCommunityArticles(@Path("user_id") String userId, @Query("page") int pageInt);

    @DELETE("users/{user_id}/communities/article_drafts/{draft_id}")
    b0_2<ResponseBody> deleteArticleDraft(@Path("user_id") String userId, @Path("draft_id") String draftId);

    @GET("users/{user_id}/communities/article_drafts/{draft_id}")
    b0_2<ResponseBody> getArticleDraftStatus(@Path("user_id") String userId,
                                             @Path("draft_id") String draftId);

    @GET("users/{user_id}/communities/article_drafts")
    b0_2<List<ArticleDraftEntity>> getArticleDraftList(@Path("user_id") String userId, @Query("filter") String filter,
                                                       @Query("page") int pageInt);

    @GET("users/{user_id}/communities/article_drafts?view=create")
    b0_2<List<ArticleDraftEntity>> getArticleDraftsCreate(@Path("user_id") String userId, @Query("page") int pageInt);

    @POST("users/{user_id}/communities/article_drafts")
    b0_2<ResponseBody> postArticleDraft(@Path("user_id") String userId, @Body RequestBody body);

    @GET("users/{user_id}/video_data")
    b0_2<VideoDataOverViewEntity> getVideoData(@Path("user_id") String userId);

    @GET("users/{user_id}/video_fan")
    b0_2<LinkedHashMap<String, Integer>> getVideoFan(@Path("user_id") String userId);

    @GET("users/{user_id}/video_play")
    b0_2<LinkedHashMap<String, Integer>> getVideoPlay(@Path("user_id") String userId);

    @POST("users/{user_id}/recommends/bbses")
    b0_2<List<ForumEntity>> recommendBbses(@Path("user_id") String userId,
                                           @Body RequestBody body);

    @POST("bbses/{bbs_id}:unfollow")
    k0_2<ResponseBody> unfollowBbs(@Path("bbs_id") String bbsId);

    @GET("bbses/{bbs_id}/jinghua")
    b0_2<List<AnswerEntity>> getBbsJinghua(@Path("bbs_id") String bbsId, @Query("page") int pageInt);

    @POST("bbses/{bbs_id}:follow")
    k0_2<ResponseBody> followBbs(@Path("bbs_id") String bbsId);

    @GET("bbses/recommends")
    b0_2<List<ArticleEntity>> getRecommendBbsArticles(@Query("sort") String sort, @Query("page") int pageInt);

    @POST("bbses/unread")
    k0_2<List<ForumUnreadEntity>> getUnreadBbses(@Body RequestBody body);

    @GET("bbses/search/hot_content")
    b0_2<ArrayList<SettingsEntity.Search.RankList.RankContent>> getHotSearch();

    @GET("bbses/hot_searches")
    b0_2<ArrayList<SettingsEntity.HotSearch>> getBbsHotSearches();

    @POST("bbses/{bbs_id}/enter_logs")
    k0_2<ResponseBody> postBbsEnterLog(@Path("bbs_id") String bbsId);

    @GET("bbses/{bbs_id}/questions?view=digest")
    b0_2<List<AnswerEntity>> getBbsQuestionDigest(@Path("bbs_id") String bbsId,
                                                  @Query("sort") String sort, @Query("page") int pageInt);

    @GET("bbses/{bbs_id}/contents")
    b0_2<List<AnswerEntity>> getBbsContentsList(@Path("bbs_id") String bbsId, @Query("sort") String sort, @Query("page") int pageInt,
                                                @QueryMap Map<String, Object> map);

    @GET("bbses/{bbs_id}/contents")
    b0_2<List<AnswerEntity>> getBbsContents(@Path("bbs_id") String bbsId, @Query("top_id") String topId,
                                            @Query("sort") String sort, @Query("page") int pageInt,
                                            @QueryMap Map<String, Object> map);

    @GET("bbses/{bbs_id}/videos")
    b0_2<List<AnswerEntity>> getBbsVideos(@Path("bbs_id") String bbsId, @Query("sort") String sort,
                                          @Query("page") int pageInt);

    @GET("bbses/{bbs_id}/sections")
    b0_2<List<ForumDetailEntity.Section>> getBbsSections(@Path("bbs_id") String bbsId);

    @GET("bbses/{bbs_id}")
    b0_2<ForumDetailEntity> getBbsDetail(@Path("bbs_id") String bbsId, @Query("refresh") boolean refresh);

    @GET("bbses/contents/{content_id}/related_contents")
    b0_2<List<ArticleEntity>> getRelatedContents(@Path("content_id") String contentId);

    @POST("bbses/contents/{content_id}:report")
    k0_2<ResponseBody> reportBbsContent(@Path("content_id") String contentId, @Body RequestBody body);

    @GET("bbses/videos/{video_id}/recommends")
    b0_2<List<ForumVideoEntity>> getForumVideoRecommends(@Path("video_id") String videoId, @Query("page") int pageInt);

    @GET("bbses/videos/{video_id}?view=detail")
    b0_2<ForumVideoEntity> getForumVideo(@Path("video_id") String videoId);

    @POST("bbses/videos/{video_id}:choiceness")
    b0_2<ResponseBody> chooseVideo(@Path("video_id") String videoId);

    @POST("bbses/videos/{video_id}:cancel_choiceness")
    b0_2<ResponseBody> cancelChoicenessVideo(@Path("video_id") String videoId);

    @POST("bbses/videos/{video_id}:moderator_choiceness")
    b0_2<ResponseBody> moderatorChoicenessVideo(@Path("video_id") String videoId);

    @POST("recommends/bbses")
    b0_2<List<ForumEntity>> getRecommendBbses(@Body RequestBody body);

    @GET("users/{user_id}/favorites/articles")
    b0_2<List<NewsEntity>> getFavoriteNews(@Path("user_id") String userId, @Query("page") int pageInt);

    @GET("users/{user_id}:sign-in")
    b0_2<SignEntity> signIn(@Path("user_id") String userId);

    @GET("users/{user_id}/video_drafts")
    b0_2<List<PrivoRioEntity>> getVideoDrafts(@Path("user_id") String userId, @Query("page") int pageInt,
                                                @Query("page_size") int pageSize);

    @GET("users/{user_id}/followers")
    b0_2<List<FollowersOrFansEntity>> getFollowers(@Path("user_id") String userId,
                                                   @Query("channel") String channel, @Query("page") int pageInt);

    @GET("users/{user_id}/fans")
    b0_2<List<FollowersOrFansEntity>> getFans(@Path("user_id") String userId, @Query("channel") String channel,
                                              @Query("page") int pageInt);

    @POST("users/{user_id}/video_drafts")
    k0_2<ResponseBody> postVideoDrafts(@Path("user_id") String userId, @Body RequestBody body);

    @POST("users/{user_id}/video_drafts/{draft_id}")
    k0_2<ResponseBody> updatePrivoRio(@Path("user_id") String userId, @Body RequestBody body, @Path("draft_id") String draftId);

    @DELETE("users/{user_id}/video_drafts/{draft_id}")
    b0_2<ResponseBody> deletePrivoRio(@Path("user_id") String userId, @Path("draft_id") String draftId);

    @GET("users/{user_id}/videos")
    b0_2<List<MyVideoEntity>> getUserVideos(@Path("user_id") String userId, @Query("page") int pageInt,
                                            @Query("page_size") int pageSize);

    @GET("users/{user_id}/videos?view=uploaded_page")
    b0_2<List<VideoEntity>> getUserVideosUploaded(@Path("user_id") String userId, @Query("page") int pageInt,
                                                  @Query("page_size") int pageSize);

    @POST("users/{user_id}/bbses/question_drafts")
    k0_2<ResponseBody> postCalbeTor(@Path("user_id") String userId, @Body RequestBody body);

    @PUT("users/{user_id}/bbses/question_drafts/{draft_id}")
    k0_2<ResponseBody> updateCalbeTor(@Path("user_id") String userId, @Path("draft_id") String draftId,
                                           @Body RequestBody body);

    @DELETE("users/{user_id}/bbses/question_drafts/{draft_id}")
    b0_2<ResponseBody> deleteCalbeTor(@Path("user_id") String userId, @Path("draft_id") String draftId);

    @GET("users/{user_id}/bbses/question_drafts/{draft_id}")
    k0_2<CalbeTorEntity> getCalbeTor(@Path("user_id") String userId, @Path("draft_id") String draftId);

    @GET("users/{user_id}/bbses/question_drafts")
    b0_2<List<CalbeTorEntity>> getQuestionDrafts(@Path("user_id") String userId);

    @POST("users/{user_id}/me")
    k0_2<UnifiedUserTrendEntity> getUserMe(@Path("user_id") String userId, @Body RequestBody body);

    @GET("users/wechat/config")
    k0_2<WechatConfigEntity> getWechatConfig();

    @GET("users/wechat_work/config")
    k0_2<WechatConfigEntity> getWechatWorkConfig();

    @POST("users/wechat/bind")
    k0_2<ResponseBody> bindWechat(@Body RequestBody body);

    @POST("get_wechat_bind/by_unique_id")
    k0_2<WechatWorkBindEntity> getWechatBindByUniqueId(@Body RequestBody body);

    @GET("users/{user_id}/badges?page=1&page_size=20")
    b0_2<List<BadgeEntity>> getUserBadgeOwned(@Path("user_id") String userId);

    @GET("users/{user_id}/available_badges")
    b0_2<List<BadgeEntity>> getUserBadgeAvailable(@Path("user_id") String userId);

    @POST("badges/{badge_id}:receive")
    k0_2<ResponseBody> receiveBadge(@Path("badge_id") String badgeId);

    @POST("bbses/videos/{video_id}")
    b0_2<ResponseBody> updateBbsVideo(@Path("video_id") String videoId, @Body RequestBody requestBody);

    @POST("bbses/insert_videos/{video_id}")
    b0_2<ResponseBody> insertVideoToForum(@Path("video_id") String videoId, @Body RequestBody requestBody);

    @POST("bbses/insert_videos")
    b0_2<com.google.gson.m_2> insertBbsVideos(@Body RequestBody requestBody);

    @POST("bbses/videos")
    b0_2<com.google.gson.m_2> postBbsVideos(@Body RequestBody requestBody);

    @DELETE("users/favorites/communities/articles/{article_id}")
    b0_2<ResponseBody> unFavoriteArticle(@Path("article_id") String articleId);

    @POST("users/favorites/communities/articles/{article_id}")
    b0_2<ResponseBody> favoriteCommunityArticle(@Path("article_id") String articleId);

    @DELETE("users/{user_id}/favorites/bbses/questions/{question_id}")
    k0_2<ResponseBody> deleteFavoriteQuestion(@Path("user_id") String userId, @Path("question_id") String questionId);

    @POST("users/{user_id}/favorites/bbses/questions/{question_id}")
    k0_2<ResponseBody> favoriteQuestion(@Path("user_id") String userId, @Path("question_id") String questionId);

    @DELETE("users/{user_id}/favorites/videos/{video_id}")
    k0_2<ResponseBody> deleteFavoriteVideo(@Path("user_id") String userId, @Path("video_id") String videoId);

    @POST("users/{user_id}/favorites/videos/{video_id}")
    k0_2<ResponseBody> favoriteVideo(@Path("user_id") String userId, @Path("video_id") String videoId);

    @DELETE("users/{user_id}/favorites/answers/{answer_id}")
    b0_2<ResponseBody> unfavoriteAnswer(@Path("user_id") String userId, @Path("answer_id") String answerId);

    @POST("users/{user_id}/favorites/answers/{answer_id}")
    b0_2<ResponseBody> favoriteAnswer(@Path("user_id") String userId, @Path("answer_id") String answerId);

    @GET("users/{user_id}/favorites/answers")
    b0_2<List<AnswerEntity>> getFavoriteAnswers(@Path("user_id") String userId, @Query("page") int page);

    @DELETE("users/{user_id}/favorites/articles/{article_id}")
    b0_2<ResponseBody> deleteArticleFavorite(@Path("user_id") String userId, @Path("article_id") String articleId);

    @POST("users/{user_id}/favorites/articles/{article_id}")
    b0_2<ResponseBody> postArticleFavorite(@Path("user_id") String userId, @Path("article_id") String articleId);

    @POST("users/{user_id}/favorites/answers/{answer_id}:read")
    k0_2<ResponseBody> readFavoriteAnswer(@Path("user_id") String userId, @Path("answer_id") String answerId);

    @POST("users/{user_id}/favorites/communities/{community_id}/articles/{article_id}:read")
    k0_2<ResponseBody> readCommunityArticleFavorite(@Path("user_id") String userId,
                                                    @Path("community_id") String communityId,
                                                    @Path("article_id") String articleId);

    @GET("users/{user_id}/favorites/game_list")
    k0_2<List<GamesCollectionEntity>> getFavoriteGameLists(@Path("user_id") String userId, @Query("page") int page);

    @POST("users/{user_id}/favorites/game_list/{game_list_id}")
    k0_2<ResponseBody> favoriteGameList(@Path("user_id") String userId,
                                        @Path("game_list_id") String gameListId);

    @DELETE("users/{user_id}/favorites/game_list/{game_list_id}")
    k0_2<ResponseBody> deleteFavoriteGameList(@Path("user_id") String userId,
                                              @Path("game_list_id") String gameListId);

    @GET("users/{user_id}/favorites/toolkits")
    b0_2<List<ToolBoxEntity>> getFavoriteToolkits(@Path("user_id") String userId, @Query("page") int page);

    @DELETE("users/{user_id}/favorites/toolkits/{toolkit_id}")
    b0_2<ResponseBody> deleteFavoriteToolkit(@Path("user_id") String userId, @Path("toolkit_id") String toolkitId);

    @POST("users/{user_id}/favorites/toolkits/{toolkit_id}")
    b0_2<ResponseBody> postFavoriteToolkit(@Path("user_id") String userId, @Path("toolkit_id") String toolkitId);

    @GET("users/{user_id}/favorites/videos")
    b0_2<List<MyVideoEntity>> getFavoriteVideos(@Path("user_id") String userId, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("users/{user_id}/favorites/communities/articles")
    b0_2<List<ArticleEntity>> getFavoriteArticles(@Path("user_id") String userId, @Query("page") int page);

    @GET("videos/{video_id}/comments")
    b0_2<m_2<com.google.gson.g_2>> getComments(@Path("video_id") String videoId, @Query("page") int pageInt,
                                               @QueryMap Map<String, Object> map);

    @POST("videos/{video_id}/comments")
    b0_2<ResponseBody> createComment(@Path("video_id") String videoId, @Body RequestBody body);

    @POST("videos/{video_id}/comments/{comment_id}:reply")
    b0_2<ResponseBody> replyVideoComment(@Path("video_id") String videoId, @Path("comment_id") String commentId,
                                         @Body RequestBody body);

    @GET("videos/comments/{comment_id}")
    k0_2<CommentEntity> getVideoComment(@Path("comment_id") String commentId);

    @POST("video/{video_id}:cancel-top")
    b0_2<ResponseBody> cancelTopVideo(@Path("video_id") String videoId, @Body RequestBody requestBody);

    @POST("video/{video_id}:set-top")
    b0_2<ResponseBody> setTopVideo(@Path("video_id") String videoId, @Body RequestBody requestBody);

    @POST("users/{user_id}/followers/videos?view=no_return")
    k0_2<ResponseBody> postFollowersVideosNoReturn(@Path("user_id") String userId, @Body RequestBody requestBody);

    @POST("users/{user_id}/followers/videos?page_size=20")
    k0_2<m_2<ArrayList<VideoEntity>>> getFollowersVideos(@Path("user_id") String userId, @Body RequestBody requestBody, @Query("page") int page);

    @POST("users/{user_id}/followers/videos?page_size=20&view=refresh")
    k0_2<m_2<ArrayList<VideoEntity>>> refreshFollowersVideos(@Path("user_id") String userId, @Body RequestBody requestBody, @Query("page") int page);

    @POST("community/user/{user_id}/cancel_tip/{type}/{type_id}")
    k0_2<ResponseBody> cancelTip(@Path("user_id") String userId, @Path("type") String type, @Path("type_id") String typeId);

    @GET("community/user/{user_id}/follow_data")
    k0_2<List<FollowDynamicEntity>> getFollowData(@Path("user_id") String userId, @Query("type") String type, @Query("page") int page,
                                                  @Query("version") String version, @Query("channel") String channel);

    @POST("community/user/{user_id}/my_follow/operate_top")
    k0_2<ResponseBody> operateMyFollowTop(@Path("user_id") String userId, @Query("version") String version, @Query("channel") String channel,
                                          @Body RequestBody body);

    @PUT("games/{game_id}/comments/{comment_id}")
    k0_2<ResponseBody> updateGameComment(@Path("game_id") String gameId, @Path("comment_id") String commentId,
                                         @Body RequestBody body);

    @POST("mobile/validate/code")
    k0_2<ValidateCodeResponse> validateMobileCode(@Body HashMap<String, String> body);

    @POST("mobile/validate")
    k0_2<ResponseBody> validateMobile(@Body ValidateCodeRequest body);

    @POST("users/appointments/settings")
    k0_2<ResponseBody> postAppointmentSettings(@Body RequestBody body);

    @GET("users/{user_id}/favorites/communities/articles?type=article-question")
    b0_2<List<AnswerEntity>> getFavoriteArticleQuestions(@Path("user_id") String userId, @Query("page") int page);

    @POST("communities/articles/comments/{comment_id}:reply")
    b0_2<ResponseBody> replyCommunityArticleComment(@Path("comment_id") String commentId, @Body RequestBody body);

    @GET("users/appointment_popup/games?filter=wifi_auto_download:true")
    k0_2<List<GameEntity>> getWifiAutoDownloadGames(@Query("page") int page, @Query("page_size") int pageSize,
                                                    @Query("filter") String filter);

    @GET("./users:search")
    b0_2<List<FollowersOrFansEntity>> searchUsers(@Query("keyword") String keyword, @Query("page") int page);

    @GET("toolkits?view=digest")
    b0_2<List<ToolBoxEntity>> getToolkitsDigest(@Query("page") int page, @Query("filter") String filter);

    @GET("halo_addons/unread_count")
    k0_2<AddonsUnreadEntity> getAddonsUnreadCount();

    @GET("users/{user_id}/authentication")
    k0_2<List<UserAuthEntity>> getUserAuthentications(@Path("user_id") String userId, @Query("refresh") boolean refresh);

    @POST("games/{game_id}/server_calendar/{item_id_or_time}/notify_setting")
    k0_2<ResponseBody> postServerCalendarNotifySetting(@Path("game_id") String gameId, @Path("item_id_or_time") String itemIdOrTime,
                                                       @Body RequestBody body);

    @POST("halo_addons/unread_count:refresh")
    k0_2<ResponseBody> refreshAddonsUnreadCount(@Body RequestBody body);

    @POST("./app:retention")
    b0_2<ResponseBody> postAppRetention();

    @GET("app/column_test_v2/{link_id}")
    b0_2<List<GameData>> getColumnTestV2Data(@Path("link_id") String linkId, @QueryMap Map<String, Object> params);

    @GET("app/column_test_v2/{link_id}/top_games")
    b0_2<List<GameServerTestTopGame>> getColumnTestV2TopGames(@Path("link_id") String linkId);

    @GET("users/{user_id}/played_games")
    k0_2<m_2<List<GameEntity>>> getPlayedGamesPage(@Path("user_id") String userId, @Query("page") int page,
                                                   @Query("timestamp") long timestamp, @QueryMap Map<String, Object> params);

    @GET("users/appointment_popup")
    k0_2<ReserveOnlineEntity> getAppointmentPopup();

    @POST("videos/{video_id}/comments/{comment_id}:report")
    b0_2<ResponseBody> reportVideoComment(@Path("video_id") String videoId, @Path("comment_id") String commentId,
                                          @Body RequestBody body);

    @GET("users/{user_id}/follows/bbses")
    b0_2<List<ForumEntity>> getFollowedBbses(@Path("user_id") String userId);

    @GET("./bbses:official")
    b0_2<List<ForumEntity>> getOfficialBbses(@Query("page") int page);

    @POST("games/archives/configs")
    b0_2<List<ArchiveEntity>> getArchiveConfigs(@Body RequestBody body);

    @GET("api_go/bbses/{bbs_id}/moderators")
    b0_2<ArrayList<PersonalEntity>> getModerators(@Path("bbs_id") String bbsId);

    @GET("users/{user_id}/game_lists")
    k0_2<List<GamesCollectionEntity>> getUserGameLists(@Path("user_id") String userId, @QueryMap Map<String, Object> params);

    @GET("float_window_game/settings")
    k0_2<FloatWindowSettingEntity> getFloatWindowSetting();

    @GET("games/recommend_popup")
    k0_2<ArrayList<RecommendPopupEntity>> getRecommendPopup(@Query("gameId") String gameId);

    @GET("toolkit/search")
    b0_2<List<ToolBoxEntity>> searchToolkits(@Query("keyword") String keyword);

    @POST("./app:activate")
    b0_2<ResponseBody> postAppActivate();

    @GET("devices/{device_id}/played_update_time")
    k0_2<ResponseBody> getPlayedUpdateTime(@Path("device_id") String deviceId);

    @GET("games/{game_id}/server_calendar/{item_id_or_time}/notify_setting")
    k0_2<ServerCalendarNotifySetting> getServerCalendarNotifySetting(@Path("game_id") String gameId,
                                                                     @Path("item_id_or_time") String itemIdOrTime);

    @GET("bbses/questions/{question_id}/comments")
    b0_2<m_2<com.google.gson.g_2>> getQuestionComments(@Path("question_id") String questionId, @Query("sort") String sort,
                                                       @Query("page") int page, @QueryMap Map<String, Object> map);

    @GET("users/{user_id}/played_games_more")
    k0_2<m_2<List<GameEntity>>> getPlayedGamesMore(@Path("user_id") String userId, @Query("page") int page,
                                                   @Query("timestamp") long timestamp);

    @POST("communities/articles/{article_id}:cancel_choiceness")
    b0_2<ResponseBody> cancelArticleChoiceness(@Path("article_id") String articleId);

    @GET("app/bottom_tab")
    k0_2<List<BottomTab>> getBottomTabs();

    @GET("region_setting")
    k0_2<RegionSetting> getRegionSetting(@Query("channel") String channel, @Query("ip") String ip);

    @GET("game_lists/tags")
    k0_2<ArrayList<GameCollectionTagEntity>> getGameListTags();

    @POST("my_halo/game")
    k0_2<List<GameEntity>> getAlvoZaGames(@Query("tab_type") String tabType, @Query("page") int page,
                                          @Query("page_size") int pageSize, @Body RequestBody body);

    @GET("new_settings")
    k0_2<NewSettingsEntity> getNewSettings(@Query("manufacture") String manufacture, @Query("model") String model,
                                           @Query("channel") String channel, @Query("systemVersion") int systemVersion,
                                           @Query("ghVersion") String ghVersion);

    @GET("games/filter_detail_tags")
    b0_2<ArrayList<String>> getFilterDetailTags();

    @GET("game_lists/collections/{collection_id}")
    b0_2<List<HomeGameCollectionEntity>> getGameListCollection(@Path("collection_id") String collectionId,
                                                               @Query("view") String view, @Query("page") int page,
                                                               @Query("page_size") int pageSize);

    @GET("app/column_test_v2/{link_id}/display_setting")
    k0_2<GameServerTestDisplaySetting> getColumnTestV2DisplaySetting(@Path("link_id") String linkId);

    @POST("/games/qq_mini/{appid}/user/{user_id}")
    k0_2<ResponseBody> postQqMiniGameUser(@Path("appid") String appid, @Path("user_id") String userId);

    @GET("users/{user_id}/request_versions/vote/popup")
    b0_2<List<GameEntity>> getVersionVotePopupGames(@Path("user_id") String userId);

    @GET("game_lists/search")
    k0_2<List<CustomPageModel.CollectionModel.CollectionContent>> searchGameLists(@Query("keyword") String keyword,
                                                                                  @Query("page") int page);

    @GET("games/servers")
    k0_2<ServerPublishEntity> getGameServers(@Query("filter") String filter);

    @GET("games/{game_id}/comments/draft")
    k0_2<RatingDraftEntity> getGameDraft(@Path("game_id") String gameId);

    @POST("communities/articles/comments/{comment_id}:hide")
    b0_2<ResponseBody> hideCommunityArticleComment(@Path("comment_id") String commentId);

    @GET("toolkits")
    b0_2<List<ToolBoxEntity>> getToolkits(@Query("page") int page, @Query("filter") String filter);

    @GET("upgrade")
    b0_2<AppEntity> getUpgrade(@Query("version") String version, @Query("version_code") int versionCode,
                               @Query("channel") String channel, @Query("android_sdk_version") int androidSdkVersion);

    @GET("toolkit")
    b0_2<List<ToolBoxBlockEntity>> getToolkitBlocks();

    @DELETE("videos/{video_id}")
    b0_2<ResponseBody> deleteVideo(@Path("video_id") String videoId);

    @POST("mobile_auth/{user_id}:unbind")
    k0_2<ResponseBody> unbindMobileAuth();

    @POST("communities/articles/comments/{comment_id}:unvote")
    b0_2<ResponseBody> unvoteCommunityComment(@Path("comment_id") String commentId);

    @POST("./packages:check")
    k0_2<PackageFilter> checkPackages(@Body RequestBody body);

    @POST("videos/{video_id}")
    b0_2<ResponseBody> updateVideo(@Body RequestBody body, @Path("video_id") String videoId);

    @GET("users/{user_id}/games/comments")
    k0_2<List<MyRating>> getUserGameComments(@Path("user_id") String userId, @Query("page") int page,
                                             @Query("filter") String filter);

    @GET("games/elasticsearch/{game_id}/platform_requests")
    b0_2<List<VersionVoteEntity>> getVersionVotes(@Path("game_id") String gameId, @Query("page") int page,
                                                  @Query("keyword") String keyword);

    @GET("packages/keys/{key}")
    k0_2<ArrayList<PackageGame>> getPackageGames(@Path("key") String key, @Query("page") int page,
                                                 @Query("page_size") int pageSize);

    @GET("videos/activities")
    k0_2<List<ForumActivityEntity>> getVideoActivities(@Query("category_id") String categoryId, @Query("page") int page);

    @POST("videos/{video_id}:vote")
    k0_2<ResponseBody> voteVideo(@Path("video_id") String videoId);

    @POST("/users/games/{game_id}/archives/download")
    k0_2<ResponseBody> postArchiveDownload(@Path("game_id") String gameId, @Body RequestBody body);

    @GET("articles/visits")
    b0_2<List<ViewsEntity>> getArticlesVisits(@Query("filter") String filter);

    @GET("users/{user_id}/follows/games")
    b0_2<List<GameEntity>> getConcern(@Path("user_id") String userId);

    @GET("games/{game_id}?view=digest")
    b0_2<GameEntity> getGameDigest(@Path("game_id") String gameId);

    @GET("articles/{article_id}/comments:count")
    b0_2<List<CommentnumEntity>> getNewsCommentnum(@Path("article_id") String articleId, @Query("timestamp") long timestamp);

    @GET("sts/tos?type=user")
    k0_2<OssEntity> getOssUpdateConfig();

    @GET("time")
    b0_2<TimeEntity> getTime();

    @GET("users/{user_id}/follows/articles")
    b0_2<List<ConcernEntity>> getZiXunConcern(@Path("user_id") String userId, @Query("page") int page);

    @GET("api_go/games/guide_popup")
    k0_2<GameGuidePopupEntity> getGameGuidePopup(@Query("manufacture") String manufacture,
                                                 @Query("android_version") String androidVersion,
                                                 @Query("model") String model, @Query("channel") String channel,
                                                 @Query("api_version") String apiVersion);

    @POST("users/games/{game_id}/archives")
    k0_2<ResponseBody> uploadArchive(@Path("game_id") String gameId, @Body RequestBody body);

    @GET("game_lists/random-cover")
    b0_2<List<GameCollectionCoverEntity>> getGameListRandomCovers();

    @DELETE("games/{game_id}/server_calendar/{item_id_or_time}/notify_setting")
    k0_2<ResponseBody> deleteServerCalendarNotifySetting(@Path("game_id") String gameId,
                                                         @Path("item_id_or_time") String itemIdOrTime);

    @GET("bbses/questions/{question_id}/comments/{comment_id}/replies")
    k0_2<List<CommentEntity>> getQuestionCommentReplies(@Path("question_id") String questionId,
                                                        @Path("comment_id") String commentId,
                                                        @Query("sort") String sort, @Query("page") int page,
                                                        @QueryMap Map<String, Object> map);

    @GET("games/{game_id}/server_calendar")
    k0_2<List<ServerCalendarEntity>> getServerCalendar(@Path("game_id") String gameId, @Query("view") String view,
                                                       @Query("refresh") boolean refresh);

    @POST("games/{game_id}/comments/draft")
    k0_2<ResponseBody> saveGameDraft(@Path("game_id") String gameId, @Body RequestBody body);

    @GET("articles")
    b0_2<List<NewsEntity>> getArticles(@Query("filter") String filter, @Query("page_size") int pageSize,
                                       @Query("page") int page);

    @POST("/users/games/{gameId}/archives/{archiveId}/replace")
    k0_2<ResponseBody> replaceArchive(@Path("gameId") String gameId, @Path("archiveId") String archiveId,
                                      @Body RequestBody body);

    @GET("videos/{video_id}/comments/{comment_id}/trace")
    b0_2<List<CommentEntity>> getVideoCommentTrace(@Path("video_id") String videoId, @Path("comment_id") String commentId,
                                                   @Query("page") int page);

    @GET("users/{user_id}/played_games")
    k0_2<List<GameEntity>> getPlayedGameList(@Path("user_id") String userId, @Query("page") int page,
                                             @Query("timestamp") long timestamp, @QueryMap Map<String, Object> params);

    @GET("./users/{user_id}/games/{game_id}:has_comment")
    k0_2<ResponseBody> hasGameComment(@Path("user_id") String userId, @Path("game_id") String gameId);

    @GET("users/icon_borders")
    k0_2<ArrayList<AvatarBorderEntity>> getAvatarBorders(@Query("filter") String filter);

    @POST("users/appointments/games/log_download")
    k0_2<ResponseBody> logAppointmentDownload(@Body HashMap<String, Object> body);

    @GET("my_halo/content_card")
    k0_2<AlvoZaContentCard> getAlvoZaContentCard(@Query("timestamp") long timestamp);

    @GET("users/icon_borders/categories")
    k0_2<ArrayList<AvatarBorderCategoryEntity>> getAvatarBorderCategories();

    @POST("videos/{video_id}:unvote")
    k0_2<ResponseBody> unvoteVideo(@Path("video_id") String videoId);

    @POST("users/{user_id}/authentication/{auth_id}")
    k0_2<ResponseBody> postUserAuthentication(@Path("user_id") String userId, @Path("auth_id") String authId);

    @POST("question/{question_id}:cancel-top")
    b0_2<ResponseBody> cancelTopQuestion(@Path("question_id") String questionId, @Body RequestBody body);

    @GET("games/device_dialogs")
    k0_2<List<DeviceDialogEntity>> getDeviceDialogs();

    @POST("communities/articles/{article_id}:hide")
    b0_2<ResponseBody> hideCommunityArticle(@Path("article_id") String articleId);

    @POST("users/{user_id}:report")
    k0_2<ResponseBody> reportUser(@Path("user_id") String userId, @Body RequestBody body);

    @GET("./columns:search")
    b0_2<List<SearchSubjectEntity>> searchColumns(@Query("keyword") String keyword, @Query("page") int page);

    @POST("users/{user_id}/game/{game_id}/request_speed")
    b0_2<ResponseBody> requestGameSpeed(@Path("user_id") String userId, @Path("game_id") String gameId);

    @GET("./bbses:hot")
    b0_2<List<ForumEntity>> getHotBbses(@Query("page") int page);

    @GET("./bbses:search_name")
    b0_2<List<ForumEntity>> searchBbsesByName(@Query("keyword") String keyword, @Query("page") int page);

    @GET("app/column_test_v2/{link_id}/games")
    b0_2<List<ServerTestEntity.SliceData>> getColumnTestV2Games(@Path("link_id") String linkId, @Query("category") String category);

    @POST("question/{question_id}:set-top")
    b0_2<ResponseBody> setTopQuestion(@Path("question_id") String questionId, @Body RequestBody body);

    @GET("videos/activities/category")
    k0_2<List<ForumActivityCategoryEntity>> getVideoActivityCategories();
}
