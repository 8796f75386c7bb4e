/*
 * Builds the heavy-weight pool: 0 core threads, at most 3, a 20 s idle timeout and a 512-task
 * queue. Tasks queue first, so one thread runs until 512 are waiting; then up to 3 threads run,
 * and further tasks are rejected.
 */
package core;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class HeavyWeightExecutorInit extends Lambda<ThreadPoolExecutor> implements Function0<ThreadPoolExecutor> {
   public static final HeavyWeightExecutorInit INSTANCE = new HeavyWeightExecutorInit();

   public HeavyWeightExecutorInit() {
      super(0);
   }

   @Override
   @NotNull
   public final ThreadPoolExecutor invoke() {
      return new ThreadPoolExecutor(0, 3, 20L, TimeUnit.SECONDS, new LinkedBlockingQueue(512), new NamedThreadFactory("GH_HEAVY_WEIGHT_IO_THREAD"));
   }
}
