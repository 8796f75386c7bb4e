package minigame;

import com.gh.gamecenter.common.retrofit.BiResponse;

import ih0.g0_2;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * 上报微信小游戏游玩记录的 Callback
 */
public final class WechatPlayCallback extends BiResponse<g0_2> {

    @Override
    public void onSuccess(@NonNull g0_2 data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Refetches only the WeChat list and notifies nothing else.
        MiniGameRepository.INSTANCE.fetchRecentGames("wechat");
    }
}
