/*
 * A stateless zero-argument callback: invoke runs an empty body and returns Unit, so markRead can
 * hand it to markReadRequest when nothing more is needed after success.
 */
package com.gh.gamecenter.message.view.message;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Callback that does nothing once a message is marked as read
public final class SortedMessageListViewModel$EmptyAction extends Lambda implements Function0 {
   /**
    * One shared instance is enough because the lambda captures nothing.
    */
   public static final SortedMessageListViewModel$EmptyAction INSTANCE = new SortedMessageListViewModel$EmptyAction();

   public SortedMessageListViewModel$EmptyAction() {
      super(0);
   }

   @Override
   public Object invoke() {
      this.invokeEmpty();
      return Unit.INSTANCE;
   }

   public final void invokeEmpty() {
   }
}
