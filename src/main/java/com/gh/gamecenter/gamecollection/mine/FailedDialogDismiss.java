/*
 * A no-op callback. The holder passes the shared INSTANCE to the failed-status dialog, so its
 * button triggers no extra work from this code.
 */
package com.gh.gamecenter.gamecollection.mine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FailedDialogDismiss extends Lambda implements Function0 {
   public static final FailedDialogDismiss INSTANCE = new FailedDialogDismiss();

   public FailedDialogDismiss() {
      super(0);
   }

   @Override
   public Object invoke() {
      onInvoke();
      return Unit.INSTANCE;
   }

   public final void onInvoke() {
   }
}
