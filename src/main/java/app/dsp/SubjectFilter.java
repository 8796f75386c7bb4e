/*
 * Adapts DspGameRepository.COMPANION.filterGamesBySubject into a one-argument function bound to
 * $subject, so loadDspGamesFromDspSubject can apply it in its map step.
 */
package app.dsp;

import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubjectFilter extends Lambda<List<GameEntity>> implements kotlin.jvm.functions.Function1<List<GameEntity>, List<GameEntity>> {
    public final SubjectEntity $subject;

    public SubjectFilter(SubjectEntity subjectEntity) {
        super(1);
        this.$subject = subjectEntity;
    }

    @Override
    public final List<GameEntity> invoke(@NotNull List<GameEntity> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Returns the input list itself when the subject layout needs no filtering.
        return DspGameRepository.COMPANION.filterGamesBySubject(this.$subject, it);
    }
}
