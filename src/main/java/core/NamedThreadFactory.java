/*
 * Creates plain threads named from a prefix plus a counter: prefix WORKER gives WORKER_0, then
 * WORKER_1. Each factory owns its counter, and getAndIncrement keeps the numbers distinct when
 * threads are created concurrently.
 */
package core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NamedThreadFactory implements ThreadFactory {
   @NotNull
   public final String namePattern;
   @NotNull
   public final AtomicInteger threadCounter;

   public NamedThreadFactory(@NotNull String threadNamePrefix) {
      this.namePattern = threadNamePrefix + "_%d";
      this.threadCounter = new AtomicInteger(0);
   }

   @Override
   @NotNull
   public Thread newThread(@Nullable Runnable runnable) {
      Thread thread = new Thread(runnable);
      String name = String.format(this.namePattern, this.threadCounter.getAndIncrement());
      thread.setName(name);
      return thread;
   }
}
