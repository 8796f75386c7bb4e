/*
 * Describes a subject data source. Settings arrive as an Observable keyed by a nullable subject
 * id, and union game lists arrive as one Single List built from a UnionParams value, which has no
 * fields.
 */
package app.subject;

import com.gh.gamecenter.entity.SubjectListGameUnionEntity;
import com.gh.gamecenter.entity.SubjectSettingEntity;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SubjectDataSource {
    @NotNull
    Observable<SubjectSettingEntity> getSubjectSetting(@Nullable String subjectId);

    @NotNull
    Single<List<SubjectListGameUnionEntity>> getUnionGames(@NotNull UnionParams params);

    class UnionParams {
    }
}
