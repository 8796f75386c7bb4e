package minigame;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.q0_2;

import cb0.w_2;

import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.List;

import apiservice.ApiService2;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Process-wide holder of the QQ and WeChat recent mini-game lists. All state is static, so every
 * caller shares one copy.
 */
public final class MiniGameRepository {

    @NonNull
    public static final MiniGameRepository INSTANCE = new MiniGameRepository();

    @NonNull
    public static final MiniGameRemoteDataSource remoteSource;

    @NonNull
    public static final q0_2<List<GameEntity>> wechatGames;

    @NonNull
    public static final LiveData<List<GameEntity>> wechatGamesLiveData;

    @NonNull
    public static final q0_2<List<GameEntity>> qqGames;

    @NonNull
    public static final LiveData<List<GameEntity>> qqGamesLiveData;

    static {
        // Runs once, on first access to this class, and fetches the API service at that moment.
        ApiService2 apiService = RetrofitManager.getInstance().getNewApi();
        Intrinsics.checkNotNullExpressionValue(apiService, "getNewApi(...)");
        remoteSource = new MiniGameRemoteDataSource(apiService);
        wechatGames = new q0_2<>();
        // Same object as wechatGames, so observers see every value set through the mutable one.
        wechatGamesLiveData = wechatGames;
        qqGames = new q0_2<>();
        // Same object as qqGames, so observers see every value set through the mutable one.
        qqGamesLiveData = qqGames;
    }

    /**
     * 获取QQ小游戏列表数据
     */
    public static final q0_2 getQqGamesMutable() {
        return qqGames;
    }

    /**
     * 获取微信小游戏列表数据
     */
    public static final q0_2 getWechatGamesMutable() {
        return wechatGames;
    }

    /**
     * 清空小游戏列表，未指定游戏类型时清空全部
     */
    public static void clearGames$default(MiniGameRepository miniGameRepository, String str, int i, Object obj) {
        // Mask bit 1 replaces gameType with an empty string, which clears both lists.
        if ((i & 1) != 0) {
            str = "";
        }
        miniGameRepository.clearGames(str);
    }

    /**
     * Only "qq" or "wechat" clears a single list. Any other value, including the default, clears
     * both.
     */
    public final void clearGames(@NonNull String gameType) {
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        if (Intrinsics.areEqual(gameType, "qq")) {
            getQqGamesMutable().q(w_2.H());
            return;
        }
        if (Intrinsics.areEqual(gameType, "wechat")) {
            getWechatGamesMutable().q(w_2.H());
            return;
        }
        getQqGamesMutable().q(w_2.H());
        getWechatGamesMutable().q(w_2.H());
    }

    /**
     * 观察QQ小游戏列表
     */
    @NonNull
    public final LiveData<List<GameEntity>> getQqGamesLiveData() {
        return qqGamesLiveData;
    }

    /**
     * 获取指定游戏类型的小游戏列表
     */
    @NonNull
    public final List<GameEntity> getGames(@NonNull String gameType) {
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        // Any gameType other than "qq" reads the WeChat list.
        List<GameEntity> list = Intrinsics.areEqual(gameType, "qq") ? qqGames.f() : wechatGames.f();
        return list == null ? w_2.H() : list;
    }

    @NonNull
    public final LiveData<List<GameEntity>> getWechatGamesLiveData() {
        return wechatGamesLiveData;
    }

    /**
     * 拉取最近玩过的小游戏
     */
    @SuppressLint("CheckResult")
    public final void fetchRecentGames(@NonNull String gameType) {
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        // The value this chain returns is not kept, which is why CheckResult is suppressed.
        // Results arrive through RecentGamesCallback.
        remoteSource.getRecentPlayedGames(gameType)
                .c1(oa0.b_2.d())
                .H0(o90.a_2.c())
                .Y0(new RecentGamesCallback(gameType));
    }

    /**
     * 上报QQ小游戏游玩记录，成功后刷新最近游戏列表
     *
     * @param qqAppId QQ小游戏AppId
     * @param userId 用户Id
     */
    @SuppressLint("CheckResult")
    public final void reportQqGamePlay(@NonNull String qqAppId, @NonNull String userId) {
        Intrinsics.checkNotNullParameter(qqAppId, "qqAppId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        remoteSource.postQqGamePlay(qqAppId, userId)
                .c1(oa0.b_2.d())
                .H0(o90.a_2.c())
                .Y0(new QqPlayCallback());
    }

    /**
     * 上报微信小游戏游玩记录，成功后刷新最近游戏列表
     *
     * @param wechatAppId 微信小游戏AppId
     * @param gid GId
     */
    @SuppressLint("CheckResult")
    public final void reportWechatGamePlay(@NonNull String wechatAppId, @NonNull String gid) {
        Intrinsics.checkNotNullParameter(wechatAppId, "wechatAppId");
        Intrinsics.checkNotNullParameter(gid, "gid");
        // Unlike the QQ report, success here only refetches the WeChat list.
        remoteSource.postWechatGamePlay(wechatAppId, gid)
                .c1(oa0.b_2.d())
                .H0(o90.a_2.c())
                .Y0(new WechatPlayCallback());
    }
}
