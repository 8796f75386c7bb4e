package reservation;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Page step of requestGames (main thread): each game of the page joins its section's list (the
 * download section's rows are downloadable), offset counts the games loaded so far, the section
 * count is at least that number, and the section's load state follows the page size.
 */
final class ReservationViewModel$PageLoadedHandler extends Lambda<Unit> implements Function1<List<GameEntity>, Unit> {

    private final String type;
    private final ReservationViewModel viewModel;
    private final AtomicInteger offset;
    private final AtomicInteger totalCount;
    private final List<ReservationGameItemData> itemList;

    public ReservationViewModel$PageLoadedHandler(String type, ReservationViewModel viewModel, AtomicInteger offset, AtomicInteger totalCount, List<ReservationGameItemData> itemList) {
        super(1);
        this.type = type;
        this.viewModel = viewModel;
        this.offset = offset;
        this.totalCount = totalCount;
        this.itemList = itemList;
    }

    @Override
    public Unit invoke(List<GameEntity> games) {
        boolean isDownloadable = ReservationViewModel.DOWNLOAD_KEY.equals(type);
        for (GameEntity game : games) {
            itemList.add(new ReservationGameItemData(game, false, "", 0, false, false, isDownloadable, false));
        }
        int loaded = offset.addAndGet(games.size());
        if (totalCount.get() < loaded) {
            totalCount.set(loaded);
        }
        ReservationViewModel.access$notifyLoadResult(viewModel, type, games.size());
        return Unit.INSTANCE;
    }
}
