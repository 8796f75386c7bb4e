package app.subject;

import com.gh.gamecenter.entity.SubjectListGameUnionEntity;
import com.gh.gamecenter.entity.SubjectSettingEntity;

import java.util.List;

import l90.b0_2;
import l90.k0_2;

import org.jetbrains.annotations.NotNull;
import annotations3.Nullable;

/**
 * Supplies subject settings and union game lists. UnionParams declares no fields.
 */
public interface SubjectDataSource {
    @NotNull
    b0_2<SubjectSettingEntity> getSubjectSetting(@Nullable String subjectId);

    @NotNull
    k0_2<List<SubjectListGameUnionEntity>> getUnionGames(@NotNull UnionParams params);

    class UnionParams {
    }
}
