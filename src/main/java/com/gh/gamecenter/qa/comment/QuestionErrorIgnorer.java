/*
 * Singleton error callback for loadDetail's question detail request. It returns Unit without
 * acting, so questionDetail keeps its previous value and question tracking waits for a load that
 * succeeds.
 */
package com.gh.gamecenter.qa.comment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Swallows errors of the question detail request.
public final class QuestionErrorIgnorer extends Lambda<Unit> implements Function1<Throwable, Unit> {
   public static final QuestionErrorIgnorer INSTANCE = new QuestionErrorIgnorer();

   public QuestionErrorIgnorer() {
      super(1);
   }

   @Override
   public Unit invoke(Throwable it) {
      return Unit.INSTANCE;
   }
}
