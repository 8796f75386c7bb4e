/*
 * Routes Kotlin lambdas to AppExecutors: runOnMainThread runs the block at once on the main thread
 * and posts it otherwise, and postTask picks one of three I/O executors. The runOn helpers only
 * invoke the lambda and are what the posted Runnables call.
 */
package core;

import android.os.Looper;

import java.util.concurrent.RejectedExecutionException;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadUtils {
   public static final void runOnMainThread(@NotNull Function0<Unit> f) {
      if (Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
         f.invoke();
      } else {
         AppExecutors.mainExecutor().execute(() -> runOnMainExecutor(f));
      }

   }

   public static final void runOnMainExecutor(Function0 f) {
      f.invoke();
   }

   /**
    * lightWeightIo wins when both flags are true. Only a rejection by the heavy-weight pool is
    * caught, which drops the task after printing the trace; a rejection by ioExecutor propagates
    * to the caller.
    */
   public static final void postTask(boolean lightWeightIo, boolean heavyWeightIo, @NotNull Function0<Unit> f) {
      if (lightWeightIo) {
         AppExecutors.lightWeightIoExecutor().execute(() -> runOnLightWeightIoExecutor(f));
      } else if (heavyWeightIo) {
         try {
            AppExecutors.heavyWeightIoExecutor().execute(() -> runOnHeavyWeightIoExecutor(f));
         } catch (RejectedExecutionException e) {
            e.printStackTrace();
         }
      } else {
         AppExecutors.ioExecutor().execute(() -> runOnIoExecutor(f));
      }
   }

   /**
    * heavyWeightIo left at its default (false), as Kotlin callers write postTask(lightWeightIo) { }.
    */
   public static final void postTask(boolean lightWeightIo, @NotNull Function0<Unit> f) {
      postTask(lightWeightIo, false, f);
   }

   /**
    * Both flags left at their defaults, so the task goes to ioExecutor.
    */
   public static final void postTask(@NotNull Function0<Unit> f) {
      postTask(false, false, f);
   }

   public static final void runOnLightWeightIoExecutor(Function0 f) {
      f.invoke();
   }

   public static final void runOnHeavyWeightIoExecutor(Function0 f) {
      f.invoke();
   }

   public static final void runOnIoExecutor(Function0 f) {
      f.invoke();
   }

   // Default-argument bridge: each set bit of mask replaces that argument with false
   public static void postTask$default(boolean lightWeightIo, boolean heavyWeightIo, Function0 f, int mask, Object marker) {
      // For example, mask 3 with true, true yields postTask(false, false, f), so the task goes to
      // ioExecutor.
      postTask((mask & 1) != 0 ? false : lightWeightIo, (mask & 2) != 0 ? false : heavyWeightIo, f);
   }
}
