package reservation;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import retrofit2.Response;

/**
 * Mapper of requestGames: the server sends the section's game count in the "total" header, which
 * goes into the section's counter (the number its header shows); the page is the body, or an empty
 * list when there is none.
 */
final class ReservationViewModel$ResponseMapper extends Lambda<List<GameEntity>> implements Function1<Response<List<GameEntity>>, List<GameEntity>> {

    private final AtomicInteger totalCount;

    public ReservationViewModel$ResponseMapper(AtomicInteger totalCount) {
        super(1);
        this.totalCount = totalCount;
    }

    @Override
    public List<GameEntity> invoke(Response<List<GameEntity>> response) {
        String total = response.headers().get("total");
        if (total != null) {
            try {
                totalCount.set(Integer.parseInt(total));
            } catch (NumberFormatException ignored) {
                // A malformed header leaves the count as it was.
            }
        }
        List<GameEntity> body = response.body();
        return body != null ? body : CollectionsKt.emptyList();
    }
}
