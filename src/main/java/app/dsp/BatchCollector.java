/*
 * Turns each chunk that CollectionsKt.chunked hands over in DspGameRepository.buildBatches into a
 * GameBatch tagged with $key, and appends it to the shared $paramsList, so the batches build up as
 * a side effect.
 */
package app.dsp;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BatchCollector extends Lambda<Boolean> implements kotlin.jvm.functions.Function1<List<? extends GameEntity>, Boolean> {
    public final List<DspGameRepository.GameBatch> $paramsList;
    public final String $key;

    public BatchCollector(List<DspGameRepository.GameBatch> list, String key) {
        super(1);
        this.$paramsList = list;
        this.$key = key;
    }

    @Override
    @NotNull
    public final Boolean invoke(@NotNull List<? extends GameEntity> batch) {
        Intrinsics.checkNotNullParameter(batch, "batch");
        // The returned Boolean is the add result, and buildBatches discards the list of these
        // values that chunked returns.
        return this.$paramsList.add(new DspGameRepository.GameBatch(this.$key, (List<GameEntity>) batch));
    }
}
