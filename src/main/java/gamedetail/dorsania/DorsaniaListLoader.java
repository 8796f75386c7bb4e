/*
 * Success callback for the page-1 gift list request: it fills in missing games, joins the gift ids
 * and requests their statuses, then completes the page's Single through DorsaniaStatusSuccess or
 * DorsaniaStatusError. The same ArrayList is passed along and changed in place, so the emitted
 * list is the one received here.
 */
package gamedetail.dorsania;

import app.tracking.ExtensionsKt;
import app.utils.KeyValueJoiner;

import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;
import com.gh.gamecenter.feature.entity.SimpleGame;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Observable;
import rx.SingleEmitter;

public final class DorsaniaListLoader extends Lambda implements Function1 {
   public final SingleEmitter<List<DorsaniaEntity>> emitter;
   public final DorsaniaListViewModel viewModel;

   public DorsaniaListLoader(SingleEmitter<List<DorsaniaEntity>> emitter, DorsaniaListViewModel viewModel) {
      super(1);
      this.emitter = emitter;
      this.viewModel = viewModel;
   }

   @Override
   public Object invoke(Object o) {
      // Untyped Function1 entry point; the argument must be an ArrayList of gifts or the cast
      // fails.
      this.invoke((ArrayList) o);
      return Unit.INSTANCE;
   }

   public final void invoke(ArrayList<DorsaniaEntity> dorsaniaList) {
      // An empty list completes at once with no status request, and so never reaches the
      // trailing-dash removal below, which would throw on an empty builder.
      if (dorsaniaList.isEmpty()) {
         this.emitter.onSuccess(dorsaniaList);
      } else {
         GameEntity gameEntity = this.viewModel.game;
         // With no game in the view model, gifts lacking a game stay without one.
         SimpleGame simpleGame = gameEntity != null ? gameEntity.toSimpleGame() : null;

         // Gifts without a game of their own belong to the current game
         for (DorsaniaEntity dorsania : dorsaniaList) {
            if (dorsania.getGame() == null) {
               dorsania.setGame(simpleGame);
            }
         }

         // Ids joined with "-" for the status request
         StringBuilder dorsaniaIdStringBuilder = new StringBuilder();
         int size = dorsaniaList.size();
         for (int i = 0; i < size; i++) {
            dorsaniaIdStringBuilder.append(dorsaniaList.get(i).getId());
            dorsaniaIdStringBuilder.append("-");
         }

         // Drops the final dash: ids 12 and 34 build 12-34-, trimmed to 12-34.
         dorsaniaIdStringBuilder.deleteCharAt(dorsaniaIdStringBuilder.length() - 1);
         String dorsaniaIds = dorsaniaIdStringBuilder.toString();
         Observable statusObservable = this.viewModel.api.getDorsaniaStatus(KeyValueJoiner.join("dorsania_ids", dorsaniaIds)).compose(ExtensionsKt.toMainThreadFlowable());
         Function1 onSuccess = new DorsaniaStatusSuccess(dorsaniaList, this.emitter);
         Function1 onError = new DorsaniaStatusError(this.viewModel, this.emitter, dorsaniaList);
         statusObservable.subscribe(onSuccess::invoke, onError::invoke);
      }

   }
}
