/*
 * Hands out the app's shared executors and schedulers, each built once on first access through a
 * Kotlin lazy delegate that the static block pairs with an init singleton. lazy's default
 * synchronized mode means that concurrent first calls still build only one instance. Each
 * scheduler wraps its executor through Schedulers.from, so the first use of ioScheduler also
 * creates ioExecutor. Executors are reached statically, while cachedExecutor and the schedulers
 * are reached through INSTANCE.
 */
package core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import io.reactivex.Scheduler;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmStatic;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppExecutors {
   /**
    * These match the values IoExecutorInit passes to its pool as literals: 6 core threads, up to
    * 32.
    */
   public static final int IO_MAX_POOL_SIZE = 32;
   public static final int IO_CORE_POOL_SIZE = 6;
   @NotNull
   public static final AppExecutors INSTANCE = new AppExecutors();
   @NotNull
   public static final Lazy mainExecutor$delegate;
   @NotNull
   public static final Lazy lightWeightIoExecutor$delegate;
   @NotNull
   public static final Lazy heavyWeightIoExecutor$delegate;
   @NotNull
   public static final Lazy logExecutor$delegate;
   @NotNull
   public static final Lazy ioExecutor$delegate;
   @NotNull
   public static final Lazy cachedExecutor$delegate;
   @NotNull
   public static final Lazy ioScheduler$delegate;
   @NotNull
   public static final Lazy heavyWeightIoScheduler$delegate;
   @NotNull
   public static final Lazy logScheduler$delegate;

   @NotNull
   public static final MainThreadExecutor mainExecutor() {
      // The cast holds because MainExecutorInit returns a MainThreadExecutor.
      return (MainThreadExecutor)mainExecutor$delegate.getValue();
   }

   @NotNull
   public static final ExecutorService lightWeightIoExecutor() {
      return (ExecutorService)lightWeightIoExecutor$delegate.getValue();
   }

   @NotNull
   public static final ExecutorService heavyWeightIoExecutor() {
      return (ExecutorService)heavyWeightIoExecutor$delegate.getValue();
   }

   @NotNull
   public static final ExecutorService logExecutor() {
      return (ExecutorService)logExecutor$delegate.getValue();
   }

   @NotNull
   public static final ExecutorService ioExecutor() {
      return (ExecutorService)ioExecutor$delegate.getValue();
   }

   @NotNull
   public final ExecutorService cachedExecutor() {
      return (ExecutorService)cachedExecutor$delegate.getValue();
   }

   @NotNull
   public final Scheduler ioScheduler() {
      return (Scheduler)ioScheduler$delegate.getValue();
   }

   @NotNull
   public final Scheduler heavyWeightIoScheduler() {
      return (Scheduler)heavyWeightIoScheduler$delegate.getValue();
   }

   @NotNull
   public final Scheduler logScheduler() {
      return (Scheduler)logScheduler$delegate.getValue();
   }

   // Holders of the @JvmStatic annotations of the executor properties
   @JvmStatic
   public static void heavyWeightIoExecutor$annotations() {
   }

   @JvmStatic
   public static void ioExecutor$annotations() {
   }

   @JvmStatic
   public static void lightWeightIoExecutor$annotations() {
   }

   @JvmStatic
   public static void logExecutor$annotations() {
   }

   @JvmStatic
   public static void mainExecutor$annotations() {
   }

   static {
      mainExecutor$delegate = LazyKt.lazy(MainExecutorInit.INSTANCE);
      lightWeightIoExecutor$delegate = LazyKt.lazy(LightWeightExecutorInit.INSTANCE);
      heavyWeightIoExecutor$delegate = LazyKt.lazy(HeavyWeightExecutorInit.INSTANCE);
      logExecutor$delegate = LazyKt.lazy(LogExecutorInit.INSTANCE);
      ioExecutor$delegate = LazyKt.lazy(IoExecutorInit.INSTANCE);
      cachedExecutor$delegate = LazyKt.lazy(CachedExecutorInit.INSTANCE);
      ioScheduler$delegate = LazyKt.lazy(IoSchedulerInit.INSTANCE);
      heavyWeightIoScheduler$delegate = LazyKt.lazy(HeavyWeightSchedulerInit.INSTANCE);
      logScheduler$delegate = LazyKt.lazy(LogSchedulerInit.INSTANCE);
   }

   /**
    * Runs commands on the main thread by posting to a Handler on the main Looper; execute always
    * posts, even from the main thread, so the command runs on a later loop iteration.
    */
   public static final class MainThreadExecutor implements Executor {
      @NotNull
      public final Handler mainHandler;

      public MainThreadExecutor() {
         this.mainHandler = new Handler(Looper.getMainLooper());
      }

      @Override
      public void execute(@NotNull Runnable command) {
         this.mainHandler.post(command);
      }

      /**
       * Runs the command on the main thread after at least delayMillis milliseconds.
       */
      public final void postDelayed(@NotNull Runnable command, long delayMillis) {
         this.mainHandler.postDelayed(command, delayMillis);
      }

   }
}
