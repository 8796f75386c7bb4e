/*
 * Builds the scheduler behind AppExecutors.logScheduler by wrapping logExecutor, so scheduled work
 * stays serial on that one thread alongside directly submitted tasks.
 */
package core;

import io.reactivex.Scheduler;

import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LogSchedulerInit extends Lambda<Scheduler> implements Function0<Scheduler> {
   public static final LogSchedulerInit INSTANCE = new LogSchedulerInit();

   public LogSchedulerInit() {
      super(0);
   }

   @Override
   @NotNull
   public final Scheduler invoke() {
      return Schedulers.from(AppExecutors.logExecutor());
   }
}
