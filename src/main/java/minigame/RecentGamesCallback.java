/*
 * Writes a fetched recent game list into MiniGameRepository's QQ list when gameType is "qq", and
 * into the WeChat list for any other type.
 */
package minigame;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * 获取最近玩过的小游戏的 Callback
 */
public final class RecentGamesCallback extends BiResponse<List<? extends GameEntity>> {

    @NonNull
    private final String gameType;

    public RecentGamesCallback(@NonNull String gameType) {
        this.gameType = gameType;
    }

    @Override
    public void onSuccess(@NonNull List<? extends GameEntity> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // An empty response keeps the current list instead of clearing it.
        if (!data.isEmpty()) {
            if (Intrinsics.areEqual(gameType, "qq")) {
                MiniGameRepository.getQqGamesMutable().setValue(data);
            } else {
                MiniGameRepository.getWechatGamesMutable().setValue(data);
            }
        }
    }
}
