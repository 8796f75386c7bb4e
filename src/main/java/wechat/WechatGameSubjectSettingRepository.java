package wechat;

import com.gh.gamecenter.entity.SubjectSettingEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import apiservice.ApiService2;
import app.subject.SubjectApi;

import io.reactivex.Observable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * Settings of a WeChat mini-game column, from the API; the detail body is built locally, as for
 * the QQ mini-game columns (JaltaLorColumnRepository).
 */
public final class WechatGameSubjectSettingRepository implements SubjectApi {
    public final ApiService2 api;

    public WechatGameSubjectSettingRepository(ApiService2 api) {
        this.api = api;
    }

    // Default-argument constructor: bit 1 of mask uses the shared retrofit api.
    public WechatGameSubjectSettingRepository(ApiService2 api, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? RetrofitManager.getInstance().getNewApi() : api);
    }

    public WechatGameSubjectSettingRepository() {
        this(null, 1, null);
    }

    @Override
    public Observable<SubjectSettingEntity> getSubjectSetting(String columnId) {
        return this.api.getWechatColumnSetting(columnId);
    }

    // Returns a fixed detail body locally instead of requesting one; the id is not used.
    @Override
    public Observable<ResponseBody> getMockSubjectJson(String subjectId) {
        String json = "{\"name\": \"专题\"}";
        return Observable.just(ResponseBody.Companion.create(json, MediaType.Companion.get("application/json")));
    }
}
