/*
 * Fetches a subject's settings from ApiService2 and answers name requests with a fixed JSON body.
 * The setting request sends the subject id, or "" when it is null. Each returned SubjectEntity is
 * mapped by the shared EntityMapper into a SubjectSettingEntity that carries only the entity's
 * code id.
 */
package app.subject;

import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.entity.SubjectSettingEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import apiservice.ApiService2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SubjectRepository implements SubjectApi {
    @NotNull
    public final ApiService2 api;

    /**
     * Applies the untyped mapper and casts its result back to SubjectSettingEntity.
     */
    public static final SubjectSettingEntity mapSetting(Function1 mapper, Object entity) {
        return (SubjectSettingEntity) mapper.invoke(entity);
    }

    @Override
    @NotNull
    public Observable<SubjectSettingEntity> getSubjectSetting(@Nullable String subjectId) {
        Observable source = this.api.getDspColumnSetting(subjectId == null ? "" : subjectId);
        Function1 mapper = EntityMapper.INSTANCE;

        Observable mapped = source.map(entity -> mapSetting(mapper, entity));
        return mapped;
    }

    // Answers with a fixed name instead of asking the server.
    @Override
    @NotNull
    public Observable<ResponseBody> getMockSubjectJson(@Nullable String subjectId) {
        // The subject id is ignored; each subscriber gets this one body and then completion.
        Observable just = Observable.just(ResponseBody.Companion.create("{\"name\": \"专题\"}", MediaType.Companion.get("application/json")));
        return just;
    }

    public SubjectRepository(@NotNull ApiService2 api) {
        super();
        this.api = api;
    }

    /**
     * Uses the API instance obtained from RetrofitManager.
     */
    public SubjectRepository() {
        this(RetrofitManager.getInstance().getNewApi());
    }

    public static final class EntityMapper extends Lambda<SubjectSettingEntity> implements Function1<SubjectEntity, SubjectSettingEntity> {
        public static final EntityMapper INSTANCE;

        @Override
        public final SubjectSettingEntity invoke(@NotNull SubjectEntity it) {
            // The code id is passed twice, once with null turned into "" and once as returned; the
            // remaining value arguments are null or false.
            String codeId = it.getCodeId();
            // 1791 marks the constructor arguments left at their defaults
            SubjectSettingEntity setting = new SubjectSettingEntity(null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    codeId != null ? codeId : "",
                    null,
                    null,
                    it.getCodeId(),
                    1791, null);
            return setting;
        }

        static {
            // One instance, created when the class loads, is shared by every setting request.
            EntityMapper mapper = new EntityMapper();
            INSTANCE = mapper;
        }

        public EntityMapper() {
            // Arity 1 matches the single argument of invoke.
            super(1);
        }
    }
}
