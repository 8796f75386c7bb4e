/*
 * Stateless singleton that joins the two halves of a split game result into one list, with the
 * first half's games before the second's. Kotlin's plus builds a new list, so neither input is
 * changed; e.g. [a, b] and [c] give [a, b, c], and two empty halves give an empty list.
 */
package app.download;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DspGamesMerger extends Lambda<List<GameEntity>> implements Function1<Pair<? extends List<GameEntity>, ? extends List<GameEntity>>, List<GameEntity>> {
    public static final DspGamesMerger INSTANCE = new DspGamesMerger();

    public DspGamesMerger() {
        super(1);
    }

    @Override
    public final List<GameEntity> invoke(@NonNull Pair<? extends List<GameEntity>, ? extends List<GameEntity>> argTuple) {
        Intrinsics.checkNotNullParameter(argTuple, "<name for destructuring parameter 0>");
        List mList1 = argTuple.component1();
        List mList2 = argTuple.component2();

        return CollectionsKt.plus(mList1, mList2);
    }
}
