/*
 * Shows the download dialog for the game's first APK and resumes the chain from the dialog's
 * callback. It passes on to the next handler or, at the end, gives the final callback the flag and
 * a null result.
 */
package app.gamecenter.action;

import android.content.Context;

import app.analytics.GameDownloadDialogHelper;
import app.tracking.ExtensionsKt;

import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ConfirmHandler extends ActionHandler {

    @Override
    public void handle(@NotNull Context context, @NotNull GameEntity gameEntity, boolean asVGame) {
        // An empty APK list returns early, so the chain ends without notifying the final callback.
        ApkEntity apk = ExtensionsKt.getOrNull(gameEntity.getApkList(), 0);
        if (apk == null) {
            return;
        }

        GameDownloadDialogHelper.showDownloadDialog(context, gameEntity, apk, () -> {
            if (hasNext()) {
                ActionHandler next = getNext();
                if (next != null) {
                    next.handle(context, gameEntity, asVGame);
                }
            } else {
                Function2<Boolean, Object, Unit> finalCallback = getCallback();
                if (finalCallback != null) {
                    finalCallback.invoke(asVGame, null);
                }
            }
        });
    }
}
