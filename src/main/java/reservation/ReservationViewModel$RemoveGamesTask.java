/*
 * Removes a set of cancelled games from both reservation sections on the main thread, then updates
 * what is shown. The loop edits the view model's download and appointment lists and their counters
 * in place, and then chooses between rebuilding the list and a full reload.
 */
package reservation;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Main-thread step of removeGamesAndRefresh: as removeGameAndRefresh does for one game, each
 * cancelled game leaves both lists (its section count drops by one when it was there), then the
 * list is rebuilt, or fully reloaded when both sections are empty.
 */
final class ReservationViewModel$RemoveGamesTask extends Lambda<Unit> implements Function0<Unit> {

    private final ReservationViewModel viewModel;
    private final Set<GameEntity> games;

    public ReservationViewModel$RemoveGamesTask(ReservationViewModel viewModel, Set<GameEntity> games) {
        super(0);
        this.viewModel = viewModel;
        this.games = games;
    }

    @Override
    public Unit invoke() {
        for (GameEntity game : games) {
            remove(ReservationViewModel.access$getDownloadListOf(viewModel), game, ReservationViewModel.access$getDownloadCountOf(viewModel));
            remove(ReservationViewModel.access$getAppointmentListOf(viewModel), game, ReservationViewModel.access$getAppointmentCountOf(viewModel));
        }
        // A full reload happens only when both lists ended up empty; otherwise the list is rebuilt
        // from the edited lists.
        if (ReservationViewModel.access$getDownloadListOf(viewModel).isEmpty() && ReservationViewModel.access$getAppointmentListOf(viewModel).isEmpty()) {
            viewModel.reloadAll(false);
        } else {
            ReservationViewModel.access$refreshFromViewModel(viewModel);
        }
        return Unit.INSTANCE;
    }

    /**
     * Drops every row whose game id equals the given one, but lowers the count by one at most: two
     * rows with id "7" are both removed and a count of 5 becomes 4. Null counts as equal to null,
     * so a game without an id also removes rows that have no game or no id.
     */
    private static void remove(List<ReservationGameItemData> list, GameEntity game, AtomicInteger count) {
        boolean removed = false;
        for (Iterator<ReservationGameItemData> it = list.iterator(); it.hasNext(); ) {
            GameEntity gameEntity = it.next().getGameEntity();
            if (Intrinsics.areEqual(game.getId(), gameEntity != null ? gameEntity.getId() : null)) {
                it.remove();
                removed = true;
            }
        }
        if (removed) {
            count.addAndGet(-1);
        }
    }
}
