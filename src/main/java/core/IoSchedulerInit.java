/*
 * Builds the scheduler behind AppExecutors.ioScheduler from ioExecutor, so Rx work and postTask's
 * default path share the same pool and queue.
 */
package core;

import io.reactivex.Scheduler;

import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class IoSchedulerInit extends Lambda<Scheduler> implements Function0<Scheduler> {
   public static final IoSchedulerInit INSTANCE = new IoSchedulerInit();

   public IoSchedulerInit() {
      super(0);
   }

   @Override
   @NotNull
   public final Scheduler invoke() {
      return Schedulers.from(AppExecutors.ioExecutor());
   }
}
