/*
 * Flattens a list of subject entries into the games they link to, skipping entries with no linked
 * game. CustomPageRemoteDataSource applies the shared INSTANCE to old-style subject responses.
 */
package home.custom;

import com.gh.gamecenter.entity.SubjectListGameUnionEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SubjectGamesExtractor extends Lambda<List<? extends GameEntity>>
        implements Function1<List<SubjectListGameUnionEntity>, List<? extends GameEntity>> {
    public static final SubjectGamesExtractor INSTANCE = new SubjectGamesExtractor();

    @Override
    public final List<GameEntity> invoke(@NotNull List<SubjectListGameUnionEntity> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Builds a new list on each call and keeps input order. An empty input, or one with no
        // linked games, yields an empty list, never null.
        final List<GameEntity> result = new ArrayList<>();

        for (SubjectListGameUnionEntity item : data) {
            GameEntity game = item.getLinkGameValue();
            if (game != null) result.add(game);
        }

        return result;
    }

    public SubjectGamesExtractor() {
        super(1);
    }
}
