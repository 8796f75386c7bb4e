/*
 * Serves subject data for a column from the network API. Settings come from the column-settings
 * request keyed by the given id. The subject detail body is never fetched and is built locally as
 * a fixed JSON object.
 */
package app.home.recent;

import com.gh.gamecenter.entity.SubjectSettingEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import okhttp3.ResponseBody;
import okhttp3.MediaType;

import io.reactivex.Observable;

import apiservice.ApiService2;

import app.subject.SubjectApi;

public final class JaltaLorColumnRepository implements SubjectApi {
    public final ApiService2 api;

    public JaltaLorColumnRepository(ApiService2 api) {
        this.api = api;
    }

    public JaltaLorColumnRepository() {
        // The no-argument form takes its API from the RetrofitManager singleton's getNewApi.
        this(RetrofitManager.getInstance().getNewApi());
    }

    @Override
    public Observable<SubjectSettingEntity> getSubjectSetting(String columnId) {
        Observable<SubjectSettingEntity> settings = this.api.getQqMiniColumnSetting(columnId);
        return settings;
    }

    // Returns a fixed detail body locally instead of requesting one
    @Override
    public Observable<ResponseBody> getMockSubjectJson(String subjectId) {
        String json = "{\"name\": \"专题\"}";
        // Observable.just emits the single body as soon as it is subscribed to and then completes,
        // with the content type set to application/json.
        Observable observable = Observable.just(ResponseBody.Companion.create(json, MediaType.Companion.get("application/json")));
        return observable;
    }
}
