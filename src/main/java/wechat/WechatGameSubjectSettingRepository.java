package wechat;

import com.gh.gamecenter.entity.SubjectSettingEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import io.reactivex.Observable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import apiservice.ApiService2;

import app.subject.SubjectApi;

/**
 * Settings of a WeChat mini-game column come from the API; the detail body is built locally, as
 * for QQ mini-game columns (app.home.recent.JaltaLorColumnRepository).
 */
public final class WechatGameSubjectSettingRepository implements SubjectApi {
    public final ApiService2 api;

    public WechatGameSubjectSettingRepository(ApiService2 api) {
        this.api = api;
    }

    // Default-argument form: bit 0 of mask leaves api out, which then is the shared new API.
    public WechatGameSubjectSettingRepository(ApiService2 api, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? RetrofitManager.getInstance().getNewApi() : api);
    }

    @Override
    public Observable<SubjectSettingEntity> getSubjectSetting(String columnId) {
        return this.api.getWechatColumnSetting(columnId);
    }

    @Override
    public Observable<ResponseBody> getMockSubjectJson(String subjectId) {
        String json = "{\"name\": \"专题\"}";
        return Observable.just(ResponseBody.Companion.create(json, MediaType.Companion.get("application/json")));
    }
}
