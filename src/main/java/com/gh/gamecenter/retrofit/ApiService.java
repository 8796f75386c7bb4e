/*
 * Declares the app's main Retrofit endpoints for home slides, articles, games, search, columns,
 * server listings, toolkits, feedback, upgrades and settings. Each method's annotations describe
 * one HTTP request, and calling the method only builds an RxJava 1 Observable. Typed results are
 * deserialized into the listed entities; ResponseBody results leave parsing to the caller.
 * Authenticated calls take the token as a "TOKEN" header. JSON POSTs also fix Content-Type and
 * Accept through @Headers, and their RequestBody must already hold the serialized JSON.
 */
package com.gh.gamecenter.retrofit;

import com.gh.gamecenter.entity.AppEntity;
import com.gh.gamecenter.entity.ConcernEntity;
import com.gh.gamecenter.entity.GameDetailEntity;
import com.gh.gamecenter.entity.GameDigestEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.entity.GameUpdateEntity;
import com.gh.gamecenter.entity.NewsDetailEntity;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.entity.PackageEntity;
import com.gh.gamecenter.feature.entity.PlatformEntity;
import com.gh.gamecenter.entity.SlideEntity;
import com.gh.gamecenter.entity.SubjectDigestEntity;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.entity.SubjectHeadEntity;
import com.gh.gamecenter.entity.TagEntity;
import com.gh.gamecenter.common.entity.ToolBoxEntity;
import com.gh.gamecenter.entity.VersionVoteEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {

    //焦点图
    @GET("index/slides")
    Observable<List<SlideEntity>> getSlide();

    //游戏推荐专题
    @GET("index/recommend")
    Observable<List<SubjectDigestEntity>> getSubjectDigest();

    //新闻列表
    @GET("article")
    Observable<List<NewsEntity>> getNews(@Query("type_group") String typeGroup,
                                         @Query("limit") int limit, @Query("offset") int offset);

    //关注
    @GET("device/{device_id}/concern")
    Observable<List<String>> getConcern(
            @Path("device_id") String deviceId);

    //添加关注
    @PUT("device/{device_id}/concern")
    Observable<ResponseBody> putConcern(@Path("device_id") String deviceId, @Body RequestBody body);

    //热门关注游戏
    @GET("game/remenkapai")
    Observable<List<GameEntity>> getRemenkapai();

    //新闻详情
    @GET("article/{news_id}/detail")
    Observable<NewsDetailEntity> getNewsDetail(@Path("news_id") String newsId);

    //游戏推荐专题版本
    @GET("index/column")
    Observable<List<SubjectEntity>> getColumn();

    //游戏推荐专题版本简介
    @GET("column/{column_id}/settings")
    Observable<SubjectHeadEntity> getColumnSettings(@Path("column_id") String columnId);

    //游戏推荐专题内容
    @GET("column/{column_id}/content")
    Observable<List<GameEntity>> getColumn(@Path("column_id") String columnId,
                                           @Query("order") String order, @Query("page") int page, @Query("type") String type);

    //开服信息接口
    @GET("game/server")
    Observable<List<GameEntity>> getKaiFuData(
            @Query("type") String type, @Query("offset") int offset, @Query("limit") int limit);

    //资讯列表old
    @GET("zixun/zixun?limit=20")
    Observable<List<NewsEntity>> getZiXun(
            @Query("offset") int offset);

    //原创列表old
    @GET("zixun/yuanchuang?limit=20")
    Observable<List<NewsEntity>> getYuanChuang(
            @Query("offset") int offset);

    //关注
    @GET("zixun/guanzhu?limit=20")
    Observable<List<ConcernEntity>> getGuanZhuById(
            @Query("game_id") String gameId, @Query("offset") int offset);

    //关注
    @GET("zixun/guanzhu?limit=20")
    Observable<List<ConcernEntity>> getGuanZhuByKey(
            @Query("key") String key, @Query("offset") int offset);

    //热门搜索游戏
    @GET("search/game/remen")
    Observable<ResponseBody> getHotSearch();

    //*********************搜索页面接口

    //搜索默认文字
    @GET("search/game/default")
    Observable<ArrayList<String>> getSearchHints();

    //搜索游戏
    @GET("search/game")
    Observable<List<GameEntity>> getSearchGame(@Query("keyword") String keyword);

    //搜索游戏圈内
    @GET("search/article")
    Observable<List<NewsEntity>> getSearchNews(@Query("game_id") String game_id,
                                               @Query("keyword") String keyword, @Query("page") int page, @Query("limit") int limit);

    //游戏详情
    @GET("game/{game_id}/detail")
    Observable<GameDetailEntity> getGameDetail(@Path("game_id") String gameId);

    //游戏缩略图
    @GET("game/{game_id}/digest")
    Observable<GameEntity> getGameDigest(@Path("game_id") String gameId);

    //游戏缩略图(通过新游圈内)
    @GET("game/{game_id}/article_digest")
    Observable<GameEntity> getGameNewsDigest(@Path("game_id") String gameId);

    //游戏圈内新闻
    @GET("game/{game_id}/article")
    Observable<List<NewsEntity>> getGameNews(@Path("game_id") String game_id, @Query("limit") int limit);

    /**
     * Overload of getGameNews on the same endpoint that adds an offset for paging, e.g. limit 10
     * with offset 20 asks for the third page of ten.
     */
    @GET("game/{game_id}/article")
    Observable<List<NewsEntity>> getGameNews(@Path("game_id") String game_id,
                                             @Query("limit") int limit, @Query("offset") int offset);

    /**
     * Adds a "type" filter to the paged request; the parameter order is id, limit, offset, type.
     */
    @GET("game/{game_id}/article")
    Observable<List<NewsEntity>> getGameNews(@Path("game_id") String game_id,
                                             @Query("limit") int limit, @Query("offset") int offset, @Query("type") String type);

    /**
     * Uses "type_group" instead of "type". Java tells this overload apart from the one above only
     * by argument order: (String, int, String, int) here versus (String, int, int, String) there.
     * Swapping the last two arguments silently calls the other overload and sends the other query
     * key.
     */
    @GET("game/{game_id}/article")
    Observable<List<NewsEntity>> getGameNews(@Path("game_id") String game_id,
                                             @Query("limit") int limit, @Query("type_group") String type_group, @Query("offset") int offset);

    //游戏服务器/攻略/礼包等文章简介
    @GET("game/{game_id}/article_type")
    Observable<List<String>> getGameArticleType(@Path("game_id") String gameId);

    //切换版本
    @GET("game/{game_id}/serverInfo")
    Observable<ResponseBody> getGameServer(@Path("game_id") String game_id);

    //玩测投票
    @GET("game/{game_id}/version/request")
    Observable<List<VersionVoteEntity>> getVersionVote(
            @Path("game_id") String game_id, @Query("offset") int offset, @Query("limit") int limit);

    //玩测投票提交
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("game/{game_id}/version/request/vote")
    Observable<ResponseBody> postVersionVote(@Header("TOKEN") String token,
                                             @Body RequestBody info, @Path("game_id") String game_id);

    /**
     * Sends the app version and channel as query values and returns the raw body, which the caller
     * parses itself.
     */
    @GET("support/download_status")
    Observable<ResponseBody> getDownloadStatus(@Query("version") String version, @Query("channel") String channel);

    //专题信息
    @GET("column/{column_id}/name")
    Observable<ResponseBody> getSubjectName(@Path("column_id") String column_id);

    //代练开服皮肤
    @GET("skin/gameInfo/{game_id}")
    Observable<ResponseBody> getGameSkin(@Path("game_id") String game_id);

    //换一换
    @GET("column/{subject_id}/huanyihuan")
    Observable<List<GameEntity>> getSubjectGame(@Path("subject_id") String subject_id);

    //获取反馈类型
    @GET("support/setting/suggestion")
    Observable<ResponseBody> getSuggestionType();

    //获取游戏平台
    @GET("support/setting/platform")
    Observable<List<PlatformEntity>> getGamePlatform();

    //提交反馈
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("support/user/suggestion")
    Observable<ResponseBody> postSuggestion(@Body RequestBody requestBody, @Header("TOKEN") String token);

    //埋点
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("stat/download")
    Observable<ResponseBody> postDownload(@Body RequestBody requestBody);

    //根据packageName获取游戏信息
    @GET("support/package/{package_name}/game/digest")
    Observable<List<GameDigestEntity>> getGameDigestByPackageName(@Path("package_name") String package_name);

    //工具箱
    @GET("toolkit")
    Observable<List<ToolBoxEntity>> getToolBoxData(@Query("offset") int offset, @Query("keyword") String keyword);

    /**
     * Same toolkit endpoint as above, plus a "key" filter; getToolBoxDataExclude below sends
     * "key_exclude" instead, so callers pick inclusion or exclusion by choosing the method.
     */
    @GET("toolkit")
    Observable<List<ToolBoxEntity>> getToolBoxData(@Query("offset") int offset,
                                                   @Query("key") String key, @Query("keyword") String keyword);

    //工具箱
    @GET("toolkit")
    Observable<List<ToolBoxEntity>> getToolBoxDataExclude(@Query("offset") int offset,
                                                          @Query("key_exclude") String key_exclude, @Query("keyword") String keyword);

    /**
     * Toolkit list scoped to one game through the path, paged only by offset, with no keyword or
     * key filter.
     */
    @GET("game/{game_id}/toolkit")
    Observable<List<ToolBoxEntity>> getGameToolBoxData(@Path("game_id") String game_id, @Query("offset") int offset);

    //标签列表
    @GET("game/digest/tags")
    Observable<List<TagEntity>> getTags();

    //服务器/攻略/礼包等文章简介
    @GET("article/{news_id}/digest")
    Observable<NewsEntity> getNewsDigest(@Path("news_id") String news_id);

    //游戏的更新
    @GET("update/package/{package_name}")
    Observable<GameUpdateEntity> getGameUpdate(@Path("package_name") String package_name);

    //游戏的更新
    @GET("update/game/{gh_id}/package/{package_name}")
    Observable<GameUpdateEntity> getGameUpdate(@Path("gh_id") String game_id, @Path("package_name") String package_name);

    //应用的更新
    @GET("support/upgrade")
    Observable<AppEntity> getUpdate(@Query("version") String version, @Query("channel") String channel);

    //获取游戏已安装包名列表
    @GET("support/package/in-use")
    Observable<List<PackageEntity>> getPackageUsed(@Query("since") long since, @Query("skip") long skip);

    /**
     * The rich digest of an article is deserialized as a ConcernEntity, unlike getNewsDigest,
     * which yields a NewsEntity.
     */
    @GET("article/{news_id}/rich-digest")
    Observable<ConcernEntity> getNewsRichDigest(@Path("news_id") String id);

    //开服信息的偏移量
    @GET("game/server/offset")
    Observable<ResponseBody> getKaiFuOffset(@Query("type") String type);

    /**
     * Returns the server's current time as a raw body left for the caller to parse.
     */
    @GET("support/time/current")
    Observable<ResponseBody> getTime();

    @GET("article/{news_id}/suggestion")
    Observable<List<NewsEntity>> getNewsSuggestion(@Path("news_id") String id);

    /**
     * UI settings come back as a raw body, so no entity mapping is applied here.
     */
    @GET("support/setting/ui")
    Observable<ResponseBody> getUISetting();

}
