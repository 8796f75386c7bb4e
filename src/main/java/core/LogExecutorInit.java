/*
 * Builds the log executor: a single worker thread named from GH_LOG_THREAD with an unbounded
 * queue, so logging work runs serially in submission order.
 */
package core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LogExecutorInit extends Lambda<ExecutorService> implements Function0<ExecutorService> {
   public static final LogExecutorInit INSTANCE = new LogExecutorInit();

   public LogExecutorInit() {
      super(0);
   }

   @Override
   public final ExecutorService invoke() {
      return Executors.newSingleThreadExecutor(new NamedThreadFactory("GH_LOG_THREAD"));
   }
}
