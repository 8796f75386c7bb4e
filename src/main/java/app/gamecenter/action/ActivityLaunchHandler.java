/*
 * Shows the game permission dialog for the game and its second info field, then resumes the chain
 * from the dialog's callback. The next handler receives the same arguments; if this handler is
 * last, the final callback gets the flag and a null result.
 */
package app.gamecenter.action;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import gamedetail.dialog.GamePermissionDialogFragment;

import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ActivityLaunchHandler extends ActionHandler {

    @Override
    public void handle(@NotNull Context context, @NotNull GameEntity gameEntity, boolean asVGame) {
        // The context is cast to AppCompatActivity, so handle needs an activity context; any other
        // context throws ClassCastException here.
        GamePermissionDialogFragment.Companion.show(
            (AppCompatActivity) context,
            gameEntity,
            gameEntity.getInfo2(),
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
