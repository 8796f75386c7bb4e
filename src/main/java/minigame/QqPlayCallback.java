package minigame;

import com.gh.gamecenter.common.retrofit.BiResponse;

import ih0.g0_2;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import app.home.recent.JaltaLorSubjectViewModel;

/**
 * 上报QQ小游戏游玩记录的 Callback
 */
public final class QqPlayCallback extends BiResponse<g0_2> {

    @Override
    public void onSuccess(@NonNull g0_2 data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Refetches the QQ list, then notifies JaltaLorSubjectViewModel. The WeChat callback sends no
        // such notification.
        MiniGameRepository.INSTANCE.fetchRecentGames("qq");
        JaltaLorSubjectViewModel.Companion.notifyJaltaLorPlayed();
    }
}
