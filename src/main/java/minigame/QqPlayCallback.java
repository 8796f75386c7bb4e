package minigame;

import com.gh.gamecenter.common.retrofit.BiResponse;

import okhttp3.ResponseBody;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import app.home.recent.JaltaLorSubjectUpdateEvent;

/**
 * 上报QQ小游戏游玩记录的 Callback
 */
public final class QqPlayCallback extends BiResponse<ResponseBody> {

    @Override
    public void onSuccess(@NonNull ResponseBody data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Refetches the QQ list, then notifies JaltaLorSubjectViewModel. The WeChat callback sends no
        // such notification.
        MiniGameRepository.INSTANCE.fetchRecentGames("qq");
        org.greenrobot.eventbus.EventBus.getDefault().post(new JaltaLorSubjectUpdateEvent());
    }
}
