package com.gh.gamecenter.gamecollection.mine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A no-op callback. The holder passes the shared INSTANCE to the dialog shown for an approved
 * self_only collection, so its button triggers no extra work from this code.
 */
public final class SelfOnlyDialogDismiss extends Lambda implements Function0 {
   public static final SelfOnlyDialogDismiss INSTANCE = new SelfOnlyDialogDismiss();

   public SelfOnlyDialogDismiss() {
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
