/*
 * Keeps the global priority chain moving as activities resume. On each resume it asks
 * GlobalPriorityChainHelper to try dispatching the lazy chain, and it unregisters itself once that
 * chain's queue is empty. The other lifecycle callbacks only check their arguments for null.
 */
package app.floating;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.fenrovio.assistant.HaloApp;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActivityResumeWatcher implements Application.ActivityLifecycleCallbacks {
   @Override
   public void onActivityResumed(@NotNull Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      GlobalPriorityChainHelper helper = GlobalPriorityChainHelper.INSTANCE;
      // Unregistering on an empty queue ends the retries. GlobalPriorityChainHelper.addHandler and
      // startChain each register a new watcher when more work arrives.
      if (GlobalPriorityChainHelper.forwardLazyChain(helper).isQueueEmpty()) {
         HaloApp.getInstance().unregisterActivityLifecycleCallbacks(this);
      } else {
         helper.showCurrentChain();
      }
   }

   @Override
   public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   @Override
   public void onActivityDestroyed(@NotNull Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   @Override
   public void onActivityPaused(@NotNull Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   @Override
   public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(outState, "outState");
   }

   @Override
   public void onActivityStarted(@NotNull Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   @Override
   public void onActivityStopped(@NotNull Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }
}
