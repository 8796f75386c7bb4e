/*
 * Timer contract that carries a value of type T. The setters chain, setValue supplies the current
 * value, and the callbacks get that value, with a Long added for results.
 */
package app.browse.timer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public interface ValueTimer<T> extends StartStoppable {

   @NotNull
   ValueTimer<T> setDuration(long timeInMillis);

   @NotNull
   ValueTimer<T> setOnResult(@NotNull Function2<? super T, ? super Long, Unit> onResult);

   void setValue(@Nullable T value);

   @NotNull
   ValueTimer<T> setOnStart(@NotNull Function1<? super T, Unit> onStart);
}
