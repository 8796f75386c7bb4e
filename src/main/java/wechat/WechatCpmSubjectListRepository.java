package wechat;

import com.gh.gamecenter.entity.SubjectListGameUnionEntity;
import com.gh.gamecenter.entity.SubjectSettingEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;

import apiservice.ApiService2;

import app.subject.SubjectDataSource;

/**
 * A CPM column's settings are read as for any WeChat mini-game column; its games are paid
 * placements, which the app does not fetch (as searchresult.SearchRepository.getCpmGames), so its
 * game list is empty.
 */
public final class WechatCpmSubjectListRepository implements SubjectDataSource {
    public final ApiService2 api;

    public WechatCpmSubjectListRepository(ApiService2 api) {
        this.api = api;
    }

    // Default-argument form: bit 0 of mask leaves api out, which then is the shared new API.
    public WechatCpmSubjectListRepository(ApiService2 api, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? RetrofitManager.getInstance().getNewApi() : api);
    }

    @Override
    public Observable<SubjectSettingEntity> getSubjectSetting(String subjectId) {
        return this.api.getWechatColumnSetting(subjectId);
    }

    @Override
    public Single<List<SubjectListGameUnionEntity>> getUnionGames(SubjectDataSource.UnionParams p) {
        return Single.just(new ArrayList<>());
    }
}
