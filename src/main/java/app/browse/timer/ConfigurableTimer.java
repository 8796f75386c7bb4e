/*
 * Builder-style setup for a millisecond timer: each setter returns a ConfigurableTimer for
 * chaining, and start and stop come from StartStoppable.
 */
package app.browse.timer;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface ConfigurableTimer extends StartStoppable {

   @NotNull
   ConfigurableTimer setDuration(long durationMillis);

   @NotNull
   ConfigurableTimer setOnResult(@NotNull Function1<? super Long, Unit> onResult);

   @NotNull
   ConfigurableTimer setOnStart(@NotNull Function0<Unit> onStart);
}
