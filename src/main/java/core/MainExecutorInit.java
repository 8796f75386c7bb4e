/*
 * Supplies the mainExecutor delegate with a new MainThreadExecutor; the lazy delegate calls this
 * once, so all callers share one Handler on the main Looper.
 */
package core;

import core.AppExecutors.MainThreadExecutor;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MainExecutorInit extends Lambda<MainThreadExecutor> implements Function0<MainThreadExecutor> {
   public static final MainExecutorInit INSTANCE = new MainExecutorInit();

   public MainExecutorInit() {
      super(0);
   }

   @Override
   @NotNull
   public final MainThreadExecutor invoke() {
      return new MainThreadExecutor();
   }
}
