/*
 * Builds the light-weight executor: a single worker thread named from GH_LIGHT_WEIGHT_IO_THREAD
 * with an unbounded queue, so tasks run one at a time in submission order.
 */
package core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LightWeightExecutorInit extends Lambda<ExecutorService> implements Function0<ExecutorService> {
   public static final LightWeightExecutorInit INSTANCE = new LightWeightExecutorInit();

   public LightWeightExecutorInit() {
      super(0);
   }

   @Override
   public final ExecutorService invoke() {
      return Executors.newSingleThreadExecutor(new NamedThreadFactory("GH_LIGHT_WEIGHT_IO_THREAD"));
   }
}
