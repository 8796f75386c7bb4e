/*
 * Wraps BravimexViewModel.bindGameEntity as a one-argument Kotlin function for
 * LegacyHomeSubjectTransformer. Each call uses the current size of the shared item list, minus
 * one, as the position.
 */
package bravimex;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

// Binds each game of a subject to the position of the last added item
public final class GameEntityCallback extends Lambda implements Function1 {
    /**
     * This is the same list that initPaging is filling, so its size can grow between calls.
     */
    public final ArrayList<CommentItem> $itemDataList;
    public final BravimexViewModel $viewModel;

    public GameEntityCallback(BravimexViewModel $viewModel, ArrayList<CommentItem> arrayList) {
        super(1);
        this.$viewModel = $viewModel;
        this.$itemDataList = arrayList;
    }

    @Override
    public Object invoke(Object game) {
        // Casts the argument and returns Unit; an argument that is not a GameEntity throws
        // ClassCastException.
        invoke((GameEntity) game);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull GameEntity it) {
        this.$viewModel.bindGameEntity(this.$itemDataList.size() - 1, it);
    }
}
