/*
 * Default lifecycle callback for ValueTimer: it starts the timer on ON_START, stops it on ON_STOP
 * and ignores every other event. It holds no state, so one shared INSTANCE serves every value
 * binding.
 */
package app.browse.timer;

import androidx.lifecycle.Lifecycle;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LifecycleValueStartStopHandler extends Lambda implements Function2 {
   public static final LifecycleValueStartStopHandler INSTANCE = new LifecycleValueStartStopHandler();

   public LifecycleValueStartStopHandler() {
      super(2);
   }

   @Override
   public Object invoke(Object timer, Object event) {
      // The element type is erased at runtime, so a ValueTimer of any T passes this cast.
      this.invoke((ValueTimer<Object>) timer, (Lifecycle.Event) event);
      return Unit.INSTANCE;
   }

   public final void invoke(@NotNull ValueTimer<Object> timer, @NotNull Lifecycle.Event event) {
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
