/*
 * Lets a ValueTimer act as an androidx Observer. Each onChanged value goes to the base timer's
 * setValue, and every other call is forwarded to base unchanged.
 */
package app.browse.timer;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ObserverValueTimer<T> implements ValueTimer<T>, Observer<T> {
   @NotNull
   public final ValueTimer<T> base;

   public ObserverValueTimer(@NotNull ValueTimer<T> base) {
      super();
      Intrinsics.checkNotNullParameter(base, "base");
      this.base = base;
   }

   /**
    * Null values are forwarded as well, and ValueBrowseTimer counts a null as a first value.
    */
   public void onChanged(@Nullable T value) {
      this.setValue(value);
   }

   @NotNull
   public ValueTimer<T> setDuration(long timeInMillis) {
      return this.base.setDuration(timeInMillis);
   }

   @NotNull
   public ValueTimer<T> setOnResult(@NotNull Function2<? super T, ? super Long, Unit> onResult) {
      Intrinsics.checkNotNullParameter(onResult, "onResult");
      return this.base.setOnResult(onResult);
   }

   public void setValue(@Nullable T value) {
      this.base.setValue(value);
   }

   @NotNull
   public ValueTimer<T> setOnStart(@NotNull Function1<? super T, Unit> onStart) {
      Intrinsics.checkNotNullParameter(onStart, "onStart");
      return this.base.setOnStart(onStart);
   }

   public void start() {
      this.base.start();
   }

   public void stop() {
      this.base.stop();
   }
}
