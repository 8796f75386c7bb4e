/*
 * Follows and unfollows games for the signed-in user through the API service. Each request
 * subscribes on the IO scheduler and delivers its result on the Android main thread.
 * AddConcernCallback or CancelConcernCallback then calls the optional ConcernCallback and posts a
 * FollowEvent. The account service is looked up once when the class loads. When there is no
 * account service or the user ID is empty, both operations return without sending a request or
 * calling the callback.
 */
package gamehelper;

import android.text.TextUtils;

import com.gh.gamecenter.feature.retrofit.ApiService;
import com.gh.gamecenter.feature.retrofit.RetrofitManager;

import app.bridge2.AccountManager;

import com.therouter.TheRouter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ConcernHelper {
    @NotNull
    public static final ConcernHelper INSTANCE = new ConcernHelper();

    @Nullable
    public static final AccountManager userInfo = TheRouter.get(AccountManager.class);

    private ConcernHelper() {
    }

    /** 按 mask 决定 isAutoGh 是否取默认值后调用 addConcern */
    public static void addConcernDefault(ConcernHelper helper, String gameId, ConcernCallback callback, boolean isAutoGh, int mask, Object marker) {
        // Bit 4 of mask forces isAutoGh to false. For example, mask 4 with isAutoGh true sends a
        // manual follow, while mask 0 keeps the passed value. marker is never read.
        helper.addConcern(gameId, callback, (mask & 4) != 0 ? false : isAutoGh);
    }

    /**
     * 添加关注
     *
     * @param gameId   游戏ID
     * @param callback 相应回调
     * @param isAutoGh 是否为程序被动关注，默认为false
     */
    public final void addConcern(@NotNull String gameId, @Nullable ConcernCallback callback,boolean isAutoGh ) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");

        // Chooses between the "auto" and "manual" values passed to postConcern.
        String path = isAutoGh ? "auto" : "manual";
        String userId = userInfo != null ? userInfo.getUserId() : null;
        // When the user is not signed in, no request is made and the callback is never invoked, so
        // callers get no signal at all.
        if (!TextUtils.isEmpty(userId)) {
            ApiService api = RetrofitManager.Companion.getInstance().getApi();
            Intrinsics.checkNotNull(userId);
            api.postConcern(userId, gameId, path)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AddConcernCallback(callback, gameId));
        }
    }

    /**
     * @param gameId   游戏ID
     * @param callback 取消关注的回调
     */
    public final void cancelConcern(@NotNull String gameId, @Nullable ConcernCallback callback) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        String userId = userInfo != null ? userInfo.getUserId() : null;
        // As in addConcern, an empty user ID skips the request and never calls the callback.
        if (!TextUtils.isEmpty(userId)) {
            ApiService api = RetrofitManager.Companion.getInstance().getApi();
            Intrinsics.checkNotNull(userId);
            api.deleteConcern(userId, gameId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CancelConcernCallback(callback, gameId));
        }
    }

    /** 操作关注后的回调 */
    public interface ConcernCallback {
        /**
         * Both methods run on the Android main thread, because the requests are observed there.
         */
        void onSuccess();

        void onError();
    }
}
