/*
 * Error callback of the page-1 gift list request: it passes the failure to the page's Single
 * unchanged, so that Single fails with the same throwable.
 */
package gamedetail.dorsania;

import com.gh.gamecenter.feature.entity.DorsaniaEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import rx.SingleEmitter;

public final class SubscribeErrorHandler extends Lambda implements Function1 {
   public final SingleEmitter<List<DorsaniaEntity>> emitter;

   public SubscribeErrorHandler(SingleEmitter<List<DorsaniaEntity>> emitter) {
      super(1);
      this.emitter = emitter;
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((Throwable) o);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable throwable) {
      // No status request is made on this path.
      this.emitter.onError(throwable);
   }
}
