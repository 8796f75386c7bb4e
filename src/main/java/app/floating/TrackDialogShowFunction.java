/*
 * Bound function reference to GlobalPriorityChainHelper.trackAppointmentGameOnlineDialogShow. The
 * helper passed to the constructor becomes the receiver, and each invoke casts the value to a game
 * list and forwards it. requestAutoDownloadPage runs it on every fetched page before the page is
 * processed.
 */
package app.floating;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TrackDialogShowFunction extends FunctionReferenceImpl implements Function1 {
   @Override
   public Object invoke(Object value) {
      this.invoke((List) value);
      return Unit.INSTANCE;
   }

   public final void invoke(@NotNull List<GameEntity> games) {
      Intrinsics.checkNotNullParameter(games, "");
      GlobalPriorityChainHelper.forwardTrackDialogShow((GlobalPriorityChainHelper) this.receiver, games);
   }

   public TrackDialogShowFunction(Object helper) {
      super(1, helper, GlobalPriorityChainHelper.class, "trackAppointmentGameOnlineDialogShow",
            "trackAppointmentGameOnlineDialogShow(Ljava/util/List;)V", 0);
   }
}
