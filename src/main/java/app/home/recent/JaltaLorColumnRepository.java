package app.home.recent;

import com.gh.gamecenter.entity.SubjectSettingEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import ih0.g0_2;
import ih0.x_2;

import l90.b0_2;

import apiservice.ApiService2;

import app.subject.SubjectApi;

/**
 * Column settings come from the API, while the detail body is built locally.
 */
public final class JaltaLorColumnRepository implements SubjectApi {
    public final ApiService2 api;

    public JaltaLorColumnRepository(ApiService2 api) {
        this.api = api;
    }

    public JaltaLorColumnRepository() {
        this(RetrofitManager.getInstance().getNewApi());
    }

    @Override
    public b0_2<SubjectSettingEntity> getSubjectSettings(String columnId) {
        b0_2<SubjectSettingEntity> settings = this.api.getJaltaLorColumnSettings(columnId);
        return settings;
    }

    // Returns a fixed detail body locally instead of requesting one
    @Override
    public b0_2<g0_2> getSubjectDetail(String subjectId) {
        String json = "{\"name\": \"专题\"}";
        // The subjectId is ignored; every call emits the same JSON body typed application/json.
        b0_2 observable = b0_2.just(g0_2.Companion.g(json, x_2.e.d("application/json")));
        return observable;
    }
}
