/*
 * Builds the general I/O pool: 6 core threads, at most 32, and a 256-task queue. Threads beyond 6
 * start only once 256 tasks are queued and end after 20 idle seconds; with 32 busy and the queue
 * full, execute rejects.
 */
package core;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class IoExecutorInit extends Lambda<ThreadPoolExecutor> implements Function0<ThreadPoolExecutor> {
   public static final IoExecutorInit INSTANCE = new IoExecutorInit();

   public IoExecutorInit() {
      super(0);
   }

   @Override
   @NotNull
   public final ThreadPoolExecutor invoke() {
      return new ThreadPoolExecutor(6, 32, 20L, TimeUnit.SECONDS, new LinkedBlockingQueue(256), new NamedThreadFactory("GH_IO_THREAD"));
   }
}
