package core;

import l90.Scheduler;

import oa0.Schedulers;

import annotations3.NotNull;

import functions.Function0;

import zb0.Lambda;

/**
 * Builds ioScheduler on ioExecutor, so both share one pool.
 */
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
