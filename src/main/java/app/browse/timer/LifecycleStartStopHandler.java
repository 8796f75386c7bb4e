/*
 * Default lifecycle callback for ConfigurableTimer: it starts the timer on ON_START, stops it on
 * ON_STOP and ignores every other event. It holds no state, so one shared INSTANCE serves all
 * bindings.
 */
package app.browse.timer;

import androidx.lifecycle.Lifecycle;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LifecycleStartStopHandler extends Lambda implements Function2 {
   public static final LifecycleStartStopHandler INSTANCE = new LifecycleStartStopHandler();

   public LifecycleStartStopHandler() {
      super(2);
   }

   @Override
   public Object invoke(Object timer, Object event) {
      this.invoke((ConfigurableTimer) timer, (Lifecycle.Event) event);
      return Unit.INSTANCE;
   }

   public final void invoke(@NotNull ConfigurableTimer timer, @NotNull Lifecycle.Event event) {
      Intrinsics.checkNotNullParameter(timer, "timer");
      Intrinsics.checkNotNullParameter(event, "event");
      switch (event) {
         case ON_START:
            timer.start();
            break;
         case ON_STOP:
            timer.stop();
      }

   }
}
