/*
 * Builds the cached pool behind AppExecutors.cachedExecutor: threads are created on demand, reused
 * when idle, ended after sixty idle seconds, and named from GH_DOWNLOAD_THREAD with a counter.
 */
package core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CachedExecutorInit extends Lambda<ExecutorService> implements Function0<ExecutorService> {
   public static final CachedExecutorInit INSTANCE = new CachedExecutorInit();

   public CachedExecutorInit() {
      super(0);
   }

   @Override
   public final ExecutorService invoke() {
      return Executors.newCachedThreadPool(new NamedThreadFactory("GH_DOWNLOAD_THREAD"));
   }
}
