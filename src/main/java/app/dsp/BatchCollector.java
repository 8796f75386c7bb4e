package app.dsp;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

import annotations3.l_2;

import zb0.l0_2;
import zb0.n0_2;

/**
 * Each list it receives is appended to the shared list as a GameBatch with the same key. It
 * returns the add result.
 */
public final class BatchCollector extends n0_2 implements yb0.l_2<List<GameEntity>, Boolean> {
    public final List<DspGameRepository.GameBatch> $paramsList;
    public final String $key;

    public BatchCollector(List<DspGameRepository.GameBatch> list, String key) {
        super(1);
        this.$paramsList = list;
        this.$key = key;
    }

    @Override
    @l_2
    public final Boolean invoke(@l_2 List<GameEntity> batch) {
        l0_2.p(batch, "batch");
        return this.$paramsList.add(new DspGameRepository.GameBatch(this.$key, batch));
    }
}
