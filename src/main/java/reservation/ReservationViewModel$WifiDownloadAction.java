package reservation;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;
import java.util.Set;

import core.ThreadUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import okhttp3.ResponseBody;

/**
 * Mapper of subscribeGames, run once the server took the Wi-Fi auto-download setting of games: the
 * games' flags are the server's, so the lists are loaded again (on the main thread); until then the
 * rows shown stay as they are.
 */
final class ReservationViewModel$WifiDownloadAction extends Lambda<List<ReservationGameItemData>> implements Function1<ResponseBody, List<ReservationGameItemData>> {

    private final ReservationViewModel viewModel;

    /** games and downloadInWifi are what the server now holds; the reload reads them back. */
    public ReservationViewModel$WifiDownloadAction(Set<GameEntity> games, ReservationViewModel viewModel, boolean downloadInWifi) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public List<ReservationGameItemData> invoke(ResponseBody body) {
        ThreadUtils.runOnMainThread(() -> {
            viewModel.reloadAll(false);
            return Unit.INSTANCE;
        });
        List<ReservationGameItemData> shown = viewModel.getReservationList().getValue();
        return shown != null ? shown : CollectionsKt.emptyList();
    }
}
