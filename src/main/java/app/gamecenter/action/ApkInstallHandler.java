/*
 * Checks download permission using the size of the game's first APK, then continues the chain from
 * the permission callback. When this handler is last, the callback's success value is passed on as
 * the result. With no APK in the list, the chain stops without running the next handler or the
 * final callback.
 */
package app.gamecenter.action;

import android.content.Context;

import app.analytics.DialogHelper;
import app.tracking.ExtensionsKt;

import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ApkInstallHandler extends ActionHandler {

    @Override
    public void handle(@NotNull Context context, @NotNull GameEntity gameEntity, boolean asVGame) {
        // getOrNull at index 0 yields null for an empty list, and handling then ends here.
        ApkEntity apk = ExtensionsKt.getOrNull(gameEntity.getApkList(), 0);
        if (apk == null) {
            return;
        }

        DialogHelper.handleDownloadPermission(
            context,
            apk.getSizeValue(),
            gameEntity.getId(),
            gameEntity.getName(),
            gameEntity.getIconUrl(),
            success -> {
                if (hasNext()) {
                    // 继续执行下一个处理器
                    ActionHandler next = getNext();
                    if (next != null) {
                        next.handle(context, gameEntity, asVGame);
                    }
                } else {
                    // 这里不处理下载逻辑，只通知最终结果
                    Function2<Boolean, Object, Unit> finalCallback = getCallback();
                    if (finalCallback != null) {
                        // Unlike most steps, the result object here is the permission callback's
                        // success value rather than null.
                        finalCallback.invoke(asVGame, success);
                    }
                }
            }
        );
    }
}
