/*
 * Builder that collects handlers in order and links them into a chain. add appends a handler and
 * returns the builder. withGameCallback must be called before build, because build copies the
 * current callback into every handler.
 */
package app.gamecenter.action;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class HandlerChain {
    @NotNull
    public final List<ActionHandler> handlers = new ArrayList<>();
    
    @Nullable
    public Function2<? super Boolean, Object, Unit> callback;

    @NotNull
    public final HandlerChain add(@NotNull ActionHandler handler) {
        handlers.add(handler);
        return this;
    }

    @Nullable
    public final ActionHandler build() {
        // Every handler gets the same final callback, and each one except the last is linked to
        // its successor. The last handler's next is left as it was.
        for (int i = 0; i < handlers.size(); i++) {
            ActionHandler current = handlers.get(i);
            current.setCallback(callback);
            if (i + 1 < handlers.size()) {
                ActionHandler next = handlers.get(i + 1);
                current.setNext(next);
            }
        }
        // An empty chain yields null; otherwise callers start the chain by calling handle on the
        // returned head.
        return handlers.isEmpty() ? null : handlers.get(0);
    }

    @NotNull
    public final HandlerChain withGameCallback(@NotNull String gameId, @NotNull Function2<? super Boolean, Object, Unit> callback) {
        this.callback = new GameResultCallback(gameId, callback);
        return this;
    }
}
