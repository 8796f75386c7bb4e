package app.subject;

import com.gh.gamecenter.entity.SubjectSettingEntity;

import l90.b0_2;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import annotations3.Nullable;

/**
 * Gives the view model the subject settings and the name response by subject id. The id may be
 * null.
 */
public interface SubjectApi {
    @NotNull
    b0_2<SubjectSettingEntity> getSubjectSetting(@Nullable String subjectId);

    @NotNull
    b0_2<ResponseBody> getMockSubjectJson(@Nullable String subjectId);
}
