/*
 * For a logged-in user, this chain step asks NotificationPermissionHelper for the login
 * notification hint and leaves the chain when the hint's callback reports back. A logged-out user
 * is removed at once.
 */
package app.floating;

import com.gh.gamecenter.common.entity.NotificationUgc;

import account.UserSession;

import app.tracking.NotificationPermissionHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginRequiredStep extends PriorityChainHandler {
   public LoginRequiredStep(int priority) {
      super(priority);
   }

   @Override
   public boolean tryHandle() {
      if (UserSession.getInstance().isLoggedIn()) {
         // The boolean passed to the callback is ignored, and any result calls removeAndNotify.
         final class LoginCallback extends Lambda implements Function1 {
            public LoginCallback() {
               super(1);
            }

            @Override
            public Object invoke(Object value) {
               this.invoke(((Boolean)value).booleanValue());
               return Unit.INSTANCE;
            }

            public final void invoke(boolean it) {
               LoginRequiredStep.this.removeAndNotify();
            }
         }

         LoginCallback loginCallback = new LoginCallback();
         NotificationPermissionHelper.showHintIfNeeded(NotificationUgc.LOGIN, loginCallback);
         // Returning true keeps the step active until that callback runs.
         return true;
      } else {
         this.removeAndNotify();
         return false;
      }
   }
}
