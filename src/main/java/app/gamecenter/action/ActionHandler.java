/*
 * Base link of a chain of step handlers: each holds an optional next handler and an optional final
 * callback that takes a Boolean flag and a result object. A subclass's handle runs its own step
 * and, when that step is done, either passes the same context, game and flag to next or, at the
 * end of the chain, invokes callback.
 */
package app.gamecenter.action;

import android.content.Context;

import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public abstract class ActionHandler {
    @Nullable
    public ActionHandler next;
    
    @Nullable
    public Function2<? super Boolean, Object, Unit> callback;

    @Nullable
    public final ActionHandler getNext() {
        return next;
    }

    @Nullable
    public final Function2<Boolean, Object, Unit> getCallback() {
        // An unchecked cast turns the stored wildcard type back into a Function2 of Boolean, so
        // callers can invoke it directly.
        return (Function2<Boolean, Object, Unit>) callback;
    }

    public final boolean hasNext() {
        return next != null;
    }

    public final void setNext(@Nullable ActionHandler next) {
        this.next = next;
    }

    public final void setCallback(@Nullable Function2<? super Boolean, Object, Unit> callback) {
        this.callback = callback;
    }

    /**
     * 执行当前处理器，完成后交给下一个处理器或最终回调
     * @param context 上下文
     * @param gameEntity 游戏实体
     * @param asVGame 是否作为虚拟空间游戏处理
     */
    public abstract void handle(@NotNull Context context, @NotNull GameEntity gameEntity, boolean asVGame);
}
