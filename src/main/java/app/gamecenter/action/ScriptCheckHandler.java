/*
 * Runs an access check for games that require one, then asks for download confirmation, and
 * continues the chain only after that dialog confirms. Games without the requirement are forwarded
 * at once to the next handler or, at the end, the final callback gets the flag and a null result.
 */
package app.gamecenter.action;

import android.app.Activity;
import android.content.Context;

import app.analytics.DialogHelper;
import app.analytics.TempCertificationUtils;

import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ScriptCheckHandler extends ActionHandler {
    @Override
    public void handle(@NotNull Context context, @NotNull GameEntity gameEntity, boolean asVGame) {
        if (gameEntity.isAccessCheckRequired()) {
            TempCertificationUtils.instance.checkApkAccess(gameEntity, () -> {
                // If the activity is finishing by the time the access check returns, no dialog is
                // shown and the chain stops, so neither the next handler nor the final callback
                // runs.
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return Unit.INSTANCE;
                }
                
                // The chain resumes from the confirm dialog's callback, not from the access check
                // itself.
                DialogHelper.showDownloadConfirmDialog(context, gameEntity, () -> {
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
                return Unit.INSTANCE;
            });
        } else {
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
        }
    }
}
