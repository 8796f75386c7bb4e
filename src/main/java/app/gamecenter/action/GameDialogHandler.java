/*
 * Requests storage permission using the game's id, name and icon and its first APK's format text,
 * then resumes the chain from the permission callback. On resume the same arguments go to the next
 * handler; if this handler is last, the final callback gets the flag and a null result.
 */
package app.gamecenter.action;

import android.content.Context;

import app.tracking.PermissionHelper;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.Optional;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class GameDialogHandler extends ActionHandler {

    @Override
    public void handle(@NotNull Context context, @NotNull GameEntity gameEntity, boolean asVGame) {
        // A null game name is sent as an empty string. If CollectionsKt.firstOrNull returns no APK, the format text is
        // null, but the chain still continues.
        PermissionHelper.requestStoragePermission(
            context,
            gameEntity.getId(),
            gameEntity.getName() == null ? "" : gameEntity.getName(),
            gameEntity.getIconUrl(),
            Optional.ofNullable(CollectionsKt.firstOrNull(gameEntity.getApkList()))
                .map(ApkEntity::getFormatText)
                .orElse(null),
            () -> {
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
                        finalCallback.invoke(asVGame, null);
                    }
                }
            }
        );
    }
}
