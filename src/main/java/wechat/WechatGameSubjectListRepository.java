package wechat;

import com.gh.gamecenter.entity.SubjectListGameUnionEntity;
import com.gh.gamecenter.entity.SubjectSettingEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;

import apiservice.ApiService2;

import app.home.recent.JaltaLorSubjectListRepository;
import app.subject.SubjectDataSource;

/**
 * Games of a WeChat mini-game column, a page of 20 at a time, each wrapped as a "game" item; the
 * query is the column query of the QQ mini-game twin (JaltaLorSubjectListRepository.ColumnQuery).
 * Any other params give an empty list.
 */
public final class WechatGameSubjectListRepository implements SubjectDataSource {
    public final ApiService2 api;

    public WechatGameSubjectListRepository(ApiService2 api) {
        this.api = api;
    }

    // Default-argument form: bit 0 of mask leaves api out, which then is the shared new API.
    public WechatGameSubjectListRepository(ApiService2 api, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? RetrofitManager.getInstance().getNewApi() : api);
    }

    @Override
    public Observable<SubjectSettingEntity> getSubjectSetting(String subjectId) {
        return this.api.getWechatColumnSetting(subjectId);
    }

    @Override
    public Single<List<SubjectListGameUnionEntity>> getUnionGames(SubjectDataSource.UnionParams p) {
        if (!(p instanceof JaltaLorSubjectListRepository.ColumnQuery)) {
            return Single.just(new ArrayList<>());
        }
        JaltaLorSubjectListRepository.ColumnQuery query = (JaltaLorSubjectListRepository.ColumnQuery) p;
        // The column takes no filter here: null leaves the query parameter out.
        return this.api.getWechatColumnGames(query.getColumnId(), null, query.getPage(), 20).map(games -> {
            List<SubjectListGameUnionEntity> list = new ArrayList<>(games.size());
            for (GameEntity entity : games) {
                list.add(new SubjectListGameUnionEntity("game", entity, null, null, 12, null));
            }
            return list;
        });
    }
}
