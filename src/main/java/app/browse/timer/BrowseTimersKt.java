/*
 * Binds timers to an Android lifecycle. Each bind call wraps a ConfigurableTimer or ValueTimer in
 * a lifecycle-bound timer that carries a callback, registers that wrapper as an observer of the
 * owner's lifecycle, and returns it. The $default variants supply the callback when the caller
 * leaves it out, using shared handlers that start the timer on ON_START and stop it on ON_STOP.
 * asObserverValueTimer wraps a value timer so it can also receive values as an androidx Observer.
 */
package app.browse.timer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.gh.common.browse.LifecycleBoundBrowseTimer;
import com.gh.common.browse.LifecycleBoundValueBrowseTimer;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class BrowseTimersKt {
   @NotNull
   public static final LifecycleBoundBrowseTimer bindToLifecycle(@NotNull ConfigurableTimer configurableTimer, @NotNull LifecycleOwner owner, @NotNull Function2<? super ConfigurableTimer, ? super Lifecycle.Event, Unit> onStateChanged) {
      Intrinsics.checkNotNullParameter(configurableTimer, "<this>");
      Intrinsics.checkNotNullParameter(owner, "owner");
      Intrinsics.checkNotNullParameter(onStateChanged, "onStateChanged");
      LifecycleBoundBrowseTimer timer = new LifecycleBoundBrowseTimer(configurableTimer, onStateChanged);
      // The same wrapper is both registered and returned, so the caller holds the exact observer
      // instance that is on the lifecycle.
      owner.getLifecycle().addObserver(timer);
      return timer;
   }

   public static LifecycleBoundBrowseTimer bindToLifecycle$default(ConfigurableTimer timer, LifecycleOwner owner, Function2 onStateChanged, int mask, Object marker) {
      // Bit 2 of mask marks onStateChanged as not supplied, and LifecycleStartStopHandler replaces
      // it. For example, mask 2 with a null callback still binds a timer that starts and stops
      // with the lifecycle. Other bits and marker are ignored.
      if ((mask & 2) != 0) {
         onStateChanged = (Function2)LifecycleStartStopHandler.INSTANCE;
      }

      return bindToLifecycle(timer, owner, onStateChanged);
   }

   @NotNull
   public static final <T> ObserverValueTimer<T> asObserverValueTimer(@NotNull ValueTimer<T> valueTimer) {
      Intrinsics.checkNotNullParameter(valueTimer, "<this>");
      // The wrapper forwards every call to valueTimer, so both act on one shared state.
      return new ObserverValueTimer(valueTimer);
   }

   @NotNull
   public static final <T> LifecycleBoundValueBrowseTimer<T> bindValueToLifecycle(@NotNull ValueTimer<T> valueTimer, @NotNull LifecycleOwner owner, @NotNull Function2<? super ValueTimer<T>, ? super Lifecycle.Event, Unit> onStateChanged) {
      Intrinsics.checkNotNullParameter(valueTimer, "<this>");
      Intrinsics.checkNotNullParameter(owner, "owner");
      Intrinsics.checkNotNullParameter(onStateChanged, "onStateChanged");
      LifecycleBoundValueBrowseTimer timer = new LifecycleBoundValueBrowseTimer(valueTimer, onStateChanged);
      owner.getLifecycle().addObserver(timer);
      return timer;
   }

   public static LifecycleBoundValueBrowseTimer bindValueToLifecycle$default(ValueTimer timer, LifecycleOwner owner, Function2 onStateChanged, int mask, Object marker) {
      // Same mask rule as above, with the value-timer handler as the default.
      if ((mask & 2) != 0) {
         onStateChanged = (Function2)LifecycleValueStartStopHandler.INSTANCE;
      }

      return bindValueToLifecycle(timer, owner, onStateChanged);
   }
}
