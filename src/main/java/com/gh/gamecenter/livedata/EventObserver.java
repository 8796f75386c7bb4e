package com.gh.gamecenter.livedata;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.event.Event;

/**
 * Observes LiveData that carries Event wrappers and passes each event's content to eventInvoke.
 */
public final class EventObserver<T> implements Observer<Event<? extends T>> {

    @NotNull
    public final Function1<T, Unit> eventInvoke;

    public EventObserver(@NotNull Function1<? super T, Unit> eventInvoke) {
        Intrinsics.checkNotNullParameter(eventInvoke, "eventInvoke");
        this.eventInvoke = (Function1<T, Unit>) eventInvoke;
    }

    @Override
    public void onChanged(@NotNull Event<? extends T> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        T event = t.getContentIfNotHandled();
        // An event already handled (or null content) is skipped, so eventInvoke receives each
        // event once, and never null.
        if (event != null) {
            eventInvoke.invoke(event);
        }
    }
}
