/*
 * Adapts a Kotlin callback to a LiveData Observer of Event. Each change pulls the content through
 * getContentIfNotHandled, so the callback runs at most once per Event and is skipped when the
 * content is null.
 */
package app.event;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 事件订阅者
 *
 */
public final class EventObserver<T> implements Observer<Event<? extends T>> {

    @NotNull
    public final Function1<T, Unit> eventInvoke;


    public EventObserver(@NotNull Function1<? super T, Unit> eventInvoke) {
        super();
        Intrinsics.checkNotNullParameter(eventInvoke, "eventInvoke");
        // The unchecked cast narrows the contravariant parameter type so that the stored function
        // can be invoked with a T.
        this.eventInvoke = (Function1<T, Unit>) eventInvoke;
    }

    @Override
    public void onChanged(@NotNull Event<? extends T> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        T content = t.getContentIfNotHandled();
        if (content != null) {
            this.eventInvoke.invoke(content);
        }
    }
}
