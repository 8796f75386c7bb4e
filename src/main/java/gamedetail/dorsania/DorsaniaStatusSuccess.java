/*
 * Success callback of the gift status request: it merges the returned statuses into the gift list,
 * runs the list processing of GameDetailViewModel on it, and completes the page's Single with that
 * same list.
 */
package gamedetail.dorsania;

import app.analytics.DorsaniaUtils;
import app.gamedetail.GameDetailViewModel;

import com.gh.gamecenter.feature.entity.DorsaniaEntity;
import com.gh.gamecenter.feature.entity.DorsaniaStatusEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import rx.SingleEmitter;

public final class DorsaniaStatusSuccess extends Lambda implements Function1 {
   public final ArrayList<DorsaniaEntity> dorsaniaList;
   public final SingleEmitter<List<DorsaniaEntity>> emitter;

   public DorsaniaStatusSuccess(ArrayList<DorsaniaEntity> dorsaniaList, SingleEmitter<List<DorsaniaEntity>> emitter) {
      super(1);
      this.dorsaniaList = dorsaniaList;
      this.emitter = emitter;
   }

   @Override
   public Object invoke(Object o) {
      // The argument must be a List of status entries or the cast fails.
      this.invoke((List) o);
      return Unit.INSTANCE;
   }

   public final void invoke(List<DorsaniaStatusEntity> statusList) {
      DorsaniaUtils.applyGiftStatuses(statusList, this.dorsaniaList);
      // Runs after the statuses are merged, so the processing sees them.
      GameDetailViewModel.Companion.processDorsaniaList(this.dorsaniaList);
      this.emitter.onSuccess(this.dorsaniaList);
   }
}
