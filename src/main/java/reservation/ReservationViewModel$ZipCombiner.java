package reservation;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Zip combiner of loadAllGames: both lists are already stored by their requests, so it only
 * signals that both have arrived.
 */
final class ReservationViewModel$ZipCombiner extends Lambda<Unit> implements Function2<List<GameEntity>, List<GameEntity>, Unit> {

    public static final ReservationViewModel$ZipCombiner INSTANCE = new ReservationViewModel$ZipCombiner();

    public ReservationViewModel$ZipCombiner() {
        super(2);
    }

    @Override
    public Unit invoke(List<GameEntity> first, List<GameEntity> second) {
        return Unit.INSTANCE;
    }
}
