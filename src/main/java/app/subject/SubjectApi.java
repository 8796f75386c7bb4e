/*
 * Declares a subject source with two streams: the subject's settings, and a raw JSON body whose
 * "name" field gives the subject's title.
 */
package app.subject;

import com.gh.gamecenter.entity.SubjectSettingEntity;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SubjectApi {
    @NotNull
    Observable<SubjectSettingEntity> getSubjectSetting(@Nullable String subjectId);

    @NotNull
    Observable<ResponseBody> getMockSubjectJson(@Nullable String subjectId);
}
