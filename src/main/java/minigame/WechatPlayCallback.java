/*
 * On a successful WeChat play report, refetches the WeChat recent list through MiniGameRepository,
 * which updates what its observers see.
 */
package minigame;

import com.gh.gamecenter.common.retrofit.BiResponse;

import okhttp3.ResponseBody;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * 上报微信小游戏游玩记录的 Callback
 */
public final class WechatPlayCallback extends BiResponse<ResponseBody> {

    @Override
    public void onSuccess(@NonNull ResponseBody data) {
        Intrinsics.checkNotNullParameter(data, "data");
        MiniGameRepository.INSTANCE.fetchRecentGames("wechat");
    }
}
