package core;

import l90.Scheduler;

import oa0.Schedulers;

import annotations3.NotNull;

import functions.Function0;

import zb0.Lambda;

/**
 * Builds a scheduler that shares the 3-thread, 512-slot heavyWeightIoExecutor.
 */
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
