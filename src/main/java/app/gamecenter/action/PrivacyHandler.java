/*
 * Decides from the game whether it is a simulator game, and from the context whether a simulator
 * update prompt is due. When both hold, the chain pauses on the update dialog; otherwise it
 * forwards synchronously. Continuing means calling the next handler with the same context, game
 * and flag or, when this handler is last, giving the final callback the flag and a null result.
 */
package app.gamecenter.action;

import android.content.Context;

import app.emulator.EmulatorLauncher;
import app.emulator.SimulatorGameManager;

import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PrivacyHandler extends ActionHandler {

    @Override
    public void handle(@NotNull Context context, @NotNull GameEntity gameEntity, boolean asVGame) {
        // Only simulator games that need an update see the dialog before continuing. Every other
        // game forwards at once to the next handler, or to the callback when this is the last.
        if (SimulatorGameManager.isSimulatorGame(gameEntity)) {
            // Checked only for simulator games, so the update state is never queried for other
            // games.
            if (EmulatorLauncher.shouldPromptSimulatorUpdate(context)) {
                // The chain resumes from the update dialog's callback.
                EmulatorLauncher.showSimulatorUpdateDialog(context, gameEntity, () -> {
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
                });
            } else if (hasNext()) {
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
        } else if (hasNext()) {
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
