package app.dsp;

import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

import annotations3.l_2;

import zb0.l0_2;
import zb0.n0_2;

/**
 * Adapts Companion.filterGamesBySubject to the function type used by the s0 step in
 * loadDspGamesFromDspSubject.
 */
public final class SubjectFilter extends n0_2 implements yb0.l_2<List<GameEntity>, List<GameEntity>> {
    public final SubjectEntity $subject;

    public SubjectFilter(SubjectEntity subjectEntity) {
        super(1);
        this.$subject = subjectEntity;
    }

    @Override
    public final List<GameEntity> invoke(@l_2 List<GameEntity> it) {
        l0_2.p(it, "it");
        return DspGameRepository.COMPANION.filterGamesBySubject(this.$subject, it);
    }
}
