/*
 * Runs a first-launch redirect as a chain step. fetchLaunchRedirect requests the redirect link,
 * handles the result on the main thread and stores it with a state, and tryHandle then opens the
 * link through GameRouter. Redirects of type "bottom_tab" are handed to MainWrapperRepository when
 * fetched, and this step only removes itself for them. A failed request, a missing redirect or an
 * app that is not ready each set state 1 and call removeAndNotify.
 */
package app.floating;

import android.annotation.SuppressLint;
import android.app.Activity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.common.entity.LaunchRedirect;
import com.gh.gamecenter.common.entity.LaunchRedirectWrapper;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import java.io.IOException;

import core.AppExecutors;
import app.tracking.ExtensionsKt;
import app.utils.ActivityStack;
import app.wrapper.MainWrapperRepository;
import app.analytics.GameRouter;
import pagelevel.PageLevelManager;

import kotlin.jvm.internal.Intrinsics;

public final class LaunchRedirectStep extends PriorityChainHandler {
   @Nullable
   public LaunchRedirect launchRedirect;

   public LaunchRedirectStep(int priority) {
      super(priority);
   }

   /**
    * Runs 500 ms after a link is opened, so the step leaves the chain only after that delay.
    */
   public static final void onDelayedResume(LaunchRedirectStep step) {
      step.removeAndNotify();
   }

   @Override
   public boolean tryHandle() {
      Activity activity = ActivityStack.getTopActivity();
      // An ineligible top activity and a "bottom_tab" redirect both reach the removeAndNotify at
      // the end.
      if (GlobalPriorityChainHelper.INSTANCE.isActivityEligible(activity)) {
         LinkEntity link = this.launchRedirect;
         String type;
         if (link != null) {
            type = link.getType();
         } else {
            type = null;
         }

         // Bottom tab redirects are handled by the main wrapper instead of being opened here
         if (!Intrinsics.areEqual(type, "bottom_tab")) {
            // State 2 enables PageLevelManager, then opens the link with a fixed source label, and
            // keeps the step until the delayed removal. State 1 removes the step now. State 0
            // returns false and leaves the step in the chain.
            if (this.getState() == 2) {
               PageLevelManager.INSTANCE.enable();
               Intrinsics.checkNotNull(activity);
               LaunchRedirect redirect = this.launchRedirect;
               Intrinsics.checkNotNull(redirect);
               GameRouter.openLink(activity, redirect, "首次启动跳转", "");
               LaunchRedirectStep step = this;
               AppExecutors.mainExecutor().postDelayed(() -> {
                  onDelayedResume(step);
               }, 500L);
               return true;
            } else if (this.getState() == 1) {
               this.removeAndNotify();
            }

            return false;
         }
      }

      this.removeAndNotify();
      return false;
   }

   @SuppressLint({"CheckResult"})
   public final void fetchLaunchRedirect() {
      // If the app is not ready, no request is made and the step is dropped at once.
      if (HaloApp.getInstance().ready) {
         RetrofitManager.getInstance().getNewApi().getFirstJump("5.47.1", HaloApp.getInstance().getChannel())
            .compose(ExtensionsKt.toMainThreadTransformer())
            .subscribe(new BiResponse<LaunchRedirectWrapper>() {
               @Override
               public void onSuccess(@NotNull LaunchRedirectWrapper data) {
                  // The accessors read and write the launchRedirect field. A null redirect in the
                  // response drops the step.
                  LaunchRedirectStep.access$setLaunchRedirect$p(LaunchRedirectStep.this, data.getLaunchRedirect());
                  if (LaunchRedirectStep.access$getLaunchRedirect$p(LaunchRedirectStep.this) == null) {
                     LaunchRedirectStep.this.setState(1);
                     LaunchRedirectStep.this.removeAndNotify();
                  } else {
                     LinkEntity entity = LaunchRedirectStep.access$getLaunchRedirect$p(LaunchRedirectStep.this);
                     boolean isBottomTab;
                     if (entity != null) {
                        String type = entity.getType();
                        if (type != null) {
                           isBottomTab = type.equals("bottom_tab");
                           // A bottom-tab redirect is passed to the repository here but still set
                           // to state 2, so tryHandle later only removes the step.
                           if (isBottomTab) {
                              MainWrapperRepository repository = MainWrapperRepository.Companion.getInstance();
                              LaunchRedirect redirect = LaunchRedirectStep.access$getLaunchRedirect$p(LaunchRedirectStep.this);
                              Intrinsics.checkNotNull(redirect);
                              repository.handleLaunchRedirect(redirect);
                           }
                        }
                     }

                     // advance is called only from state 0. Otherwise the stored state 2 waits for
                     // the next tryHandle.
                     if (LaunchRedirectStep.this.getState() == 0) {
                        LaunchRedirectStep.this.setState(2);
                        LaunchRedirectStep.this.advance();
                     } else {
                        LaunchRedirectStep.this.setState(2);
                     }
                  }

               }

               @Override
               public void onFailure(@NotNull Exception exception) throws IOException {
                  // After the base failure handling, any failed request drops the step.
                  super.onFailure(exception);
                  LaunchRedirectStep.this.setState(1);
                  LaunchRedirectStep.this.removeAndNotify();
               }
            });
      } else {
         this.setState(1);
         this.removeAndNotify();
      }

   }

   public static final LaunchRedirect access$getLaunchRedirect$p(LaunchRedirectStep step) {
      return step.launchRedirect;
   }

   public static final void access$setLaunchRedirect$p(LaunchRedirectStep step, LaunchRedirect launchRedirect) {
      step.launchRedirect = launchRedirect;
   }
}
