package core;

import l90.Scheduler;

import oa0.Schedulers;

import annotations3.NotNull;

import functions.Function0;

import zb0.Lambda;

/**
 * Wraps logExecutor, so scheduled log work runs sequentially on its single thread.
 */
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
