/*
 * Process-wide store of the recently played QQ and WeChat mini game lists, shared through static
 * LiveData fields and a single INSTANCE. fetchRecentGames loads a list through
 * MiniGameRemoteDataSource on the io scheduler and hands the result, on the main thread, to
 * RecentGamesCallback, which writes the matching MutableLiveData. The report methods post a play
 * record, and their callbacks refetch the matching list on success. UI code observes the read-only
 * LiveData views, while clearGames and addRecentlyPlayed replace values with setValue and so must
 * be called on the main thread.
 */
package minigame;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import apiservice.ApiService2;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class MiniGameRepository {

    @NonNull
    public static final MiniGameRepository INSTANCE = new MiniGameRepository();

    /**
     * Built in the static block from the shared RetrofitManager API, separately from any other
     * MiniGameRemoteDataSource.
     */
    @NonNull
    public static final MiniGameRemoteDataSource remoteSource;

    /**
     * Null until a fetch returns a non-empty list or a clear runs; getGames maps null to an empty
     * list and moveToFront skips it.
     */
    @NonNull
    public static final MutableLiveData<List<GameEntity>> wechatGames;

    /**
     * The same object as wechatGames, typed as LiveData so observers cannot set values through it.
     */
    @NonNull
    public static final LiveData<List<GameEntity>> wechatGamesLiveData;

    /**
     * QQ counterpart of wechatGames, null under the same conditions.
     */
    @NonNull
    public static final MutableLiveData<List<GameEntity>> qqGames;

    @NonNull
    public static final LiveData<List<GameEntity>> qqGamesLiveData;

    static {
        ApiService2 apiService = RetrofitManager.getInstance().getNewApi();
        Intrinsics.checkNotNullExpressionValue(apiService, "getNewApi(...)");
        remoteSource = new MiniGameRemoteDataSource(apiService);
        wechatGames = new MutableLiveData<>();
        wechatGamesLiveData = wechatGames;
        qqGames = new MutableLiveData<>();
        qqGamesLiveData = qqGames;
    }

    /**
     * 获取QQ小游戏列表数据
     */
    public static final MutableLiveData getQqGamesMutable() {
        return qqGames;
    }

    /**
     * 获取微信小游戏列表数据
     */
    public static final MutableLiveData getWechatGamesMutable() {
        return wechatGames;
    }

    /**
     * 清空小游戏列表，未指定游戏类型时清空全部
     */
    public static void clearGames$default(MiniGameRepository miniGameRepository, String gameType, int mask, Object marker) {
        // Bit 1 of mask marks an omitted gameType, which becomes empty so clearGames empties both
        // lists.
        if ((mask & 1) != 0) {
            gameType = "";
        }
        miniGameRepository.clearGames(gameType);
    }

    /**
     * Only "qq" and "wechat" pick a single list; any other value, including empty, sets both
     * lists. Observers receive an empty list, not null.
     */
    public final void clearGames(@NonNull String gameType) {
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        if (Intrinsics.areEqual(gameType, "qq")) {
            getQqGamesMutable().setValue(CollectionsKt.emptyList());
            return;
        }
        if (Intrinsics.areEqual(gameType, "wechat")) {
            getWechatGamesMutable().setValue(CollectionsKt.emptyList());
            return;
        }
        getQqGamesMutable().setValue(CollectionsKt.emptyList());
        getWechatGamesMutable().setValue(CollectionsKt.emptyList());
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
        // Any type other than "qq" reads the WeChat list, e.g. both "wechat" and an unknown type.
        List<GameEntity> list = Intrinsics.areEqual(gameType, "qq") ? qqGames.getValue() : wechatGames.getValue();
        return list == null ? CollectionsKt.emptyList() : list;
    }

    @NonNull
    public final LiveData<List<GameEntity>> getWechatGamesLiveData() {
        return wechatGamesLiveData;
    }

    /**
     * 记录刚打开的小游戏：它在QQ或微信最近列表里时移到最前面（列表由服务器给出，不在列表里的游戏等下次拉取）
     */
    public final void addRecentlyPlayed(@NonNull String id) {
        // Both lists are checked because the id may appear in either, and each is reordered
        // independently.
        Intrinsics.checkNotNullParameter(id, "id");
        moveToFront(qqGames, id);
        moveToFront(wechatGames, id);
    }

    /**
     * Moves the first entry with a matching id to index 0, e.g. [a, b, c] with id c becomes [c, a,
     * b]. A match already at index 0, a missing id or a null list leaves the value untouched and
     * sends no update. The reorder works on a copy, so the list observers already hold is not
     * changed and setValue hands them a new one.
     */
    private static void moveToFront(MutableLiveData<List<GameEntity>> games, String id) {
        List<GameEntity> list = games.getValue();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (Intrinsics.areEqual(list.get(i).getId(), id)) {
                if (i > 0) {
                    List<GameEntity> moved = new ArrayList<>(list);
                    moved.add(0, moved.remove(i));
                    games.setValue(moved);
                }
                return;
            }
        }
    }

    /**
     * 拉取最近玩过的小游戏
     */
    @SuppressLint("CheckResult")
    public final void fetchRecentGames(@NonNull String gameType) {
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        // Network work runs on the io scheduler and the callback on the main thread, where its
        // setValue calls are allowed.
        remoteSource.getRecentPlayedGames(gameType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RecentGamesCallback(gameType));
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
        // QqPlayCallback refetches the QQ list once the report succeeds.
        remoteSource.postQqGamePlay(qqAppId, userId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new QqPlayCallback());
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
        // WechatPlayCallback refetches the WeChat list once the report succeeds.
        remoteSource.postWechatGamePlay(wechatAppId, gid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new WechatPlayCallback());
    }
}
