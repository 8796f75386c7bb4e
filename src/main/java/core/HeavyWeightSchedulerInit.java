/*
 * Builds the scheduler behind AppExecutors.heavyWeightIoScheduler by wrapping the heavy-weight
 * executor, so scheduled work shares its 3-thread limit and 512-task queue.
 */
package core;

import io.reactivex.Scheduler;

import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class HeavyWeightSchedulerInit extends Lambda<Scheduler> implements Function0<Scheduler> {
   public static final HeavyWeightSchedulerInit INSTANCE = new HeavyWeightSchedulerInit();

   public HeavyWeightSchedulerInit() {
      super(0);
   }

   @Override
   @NotNull
   public final Scheduler invoke() {
      return Schedulers.from(AppExecutors.heavyWeightIoExecutor());
   }
}
