/*
 * Singleton error callback for loadDetail's article detail request. It returns Unit without
 * acting, so articleDetail keeps its previous value and article tracking waits for a load that
 * succeeds.
 */
package com.gh.gamecenter.qa.comment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Swallows errors of the article detail request.
public final class ArticleErrorIgnorer extends Lambda<Unit> implements Function1<Throwable, Unit> {
   public static final ArticleErrorIgnorer INSTANCE = new ArticleErrorIgnorer();

   public ArticleErrorIgnorer() {
      super(1);
   }

   @Override
   public Unit invoke(Throwable it) {
      return Unit.INSTANCE;
   }
}
