/*
 * Thin layer over ApiService2 that hands back three mini game requests as RxJava Singles: fetching
 * recently played games by type and posting QQ or WeChat play records. It adds nothing but null
 * checks, so threading and error handling belong to the subscriber. In MiniGameRepository, that
 * subscriber runs the work on the io scheduler and delivers results on the main thread. The
 * no-argument constructor takes the shared API instance from RetrofitManager.
 */
package minigame;

import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import okhttp3.ResponseBody;

import java.util.List;

import io.reactivex.Single;

import apiservice.ApiService2;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 小游戏数据远程数据源
 */
public final class MiniGameRemoteDataSource {

    /**
     * Fixed at construction; every request goes through it.
     */
    @NonNull
    public final ApiService2 apiService;

    /**
     * 构造MiniGameRemoteDataSource
     *
     * @param apiService API服务
     */
    public MiniGameRemoteDataSource(@NonNull ApiService2 apiService) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        this.apiService = apiService;
    }

    /**
     * 获取最近玩过的小游戏
     *
     * @param gameType 游戏类型（"qq"、"wechat"等）
     * @return 游戏列表
     */
    @NonNull
    public Single<List<GameEntity>> getRecentPlayedGames(@NonNull String gameType) {
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Single<List<GameEntity>> result = apiService.getRecentlyPlayedGames(gameType);
        Intrinsics.checkNotNullExpressionValue(result, "getRecentPlayedMiniGameList(...)");
        return result;
    }

    /**
     * 上报QQ小游戏游玩记录
     *
     * @param qqAppId QQ小游戏AppId
     * @param userId 用户Id
     * @return 响应结果
     */
    @NonNull
    public Single<ResponseBody> postQqGamePlay(@NonNull String qqAppId, @NonNull String userId) {
        Intrinsics.checkNotNullParameter(qqAppId, "qqAppId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Single<ResponseBody> result = apiService.postQqMiniGameUser(qqAppId, userId);
        Intrinsics.checkNotNullExpressionValue(result, "postJaltaLorPlay(...)");
        return result;
    }

    /**
     * 上报微信小游戏游玩记录
     *
     * @param wechatAppId 微信小游戏AppId
     * @param gid GId
     * @return 响应结果
     */
    @NonNull
    public Single<ResponseBody> postWechatGamePlay(@NonNull String wechatAppId, @NonNull String gid) {
        Intrinsics.checkNotNullParameter(wechatAppId, "wechatAppId");
        Intrinsics.checkNotNullParameter(gid, "gid");
        // The WeChat report goes through the service's deleteWechatGameUser call with the app id
        // and gid.
        Single<ResponseBody> result = apiService.deleteWechatGameUser(wechatAppId, gid);
        Intrinsics.checkNotNullExpressionValue(result, "postWGamePlay(...)");
        return result;
    }

    /**
     * 构造MiniGameRemoteDataSource，mask 第一位为 1 时使用默认API服务
     */
    public MiniGameRemoteDataSource(ApiService2 apiService, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask swaps the given service for the default one, so the no-argument
        // constructor's null never reaches the main constructor's null check.
        this((mask & 1) != 0 ? defaultApiService() : apiService);
    }

    /**
     * 构造MiniGameRemoteDataSource（使用默认API服务）
     */
    public MiniGameRemoteDataSource() {
        this(null, 1, null);
    }

    /**
     * Fetches the shared API from RetrofitManager and fails at once through the null check if it
     * returns null.
     */
    private static ApiService2 defaultApiService() {
        ApiService2 apiService = RetrofitManager.getInstance().getNewApi();
        Intrinsics.checkNotNullExpressionValue(apiService, "getNewApi(...)");
        return apiService;
    }
}
