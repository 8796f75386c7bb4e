package wechat;

import com.gh.gamecenter.entity.SubjectListGameUnionEntity;
import com.gh.gamecenter.entity.SubjectSettingEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import apiservice.ApiService2;
import app.subject.SubjectDataSource;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Data source for WeChat mini-game columns: the column settings and, for ColumnQuery params, the
 * column's games a page at a time; any other params give an empty list.
 */
public final class WechatGameSubjectListRepository implements SubjectDataSource {
    public final ApiService2 api;

    public WechatGameSubjectListRepository(ApiService2 api) {
        this.api = api;
    }

    // Default-argument constructor: bit 1 of mask uses the shared retrofit api.
    public WechatGameSubjectListRepository(ApiService2 api, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? RetrofitManager.getInstance().getNewApi() : api);
    }

    public WechatGameSubjectListRepository() {
        this(null, 1, null);
    }

    @Override
    public Observable<SubjectSettingEntity> getSubjectSetting(String subjectId) {
        return this.api.getWechatColumnSetting(subjectId);
    }

    @Override
    public Single<List<SubjectListGameUnionEntity>> getUnionGames(SubjectDataSource.UnionParams p) {
        if (!(p instanceof ColumnQuery)) {
            return Single.just(new ArrayList<>());
        }
        ColumnQuery query = (ColumnQuery) p;
        // Page size is fixed at 20; every game becomes a "game" union item.
        return this.api.getWechatColumnGames(query.getColumnId(), query.getFilter(), query.getPage(), 20)
                .map(games -> {
                    List<SubjectListGameUnionEntity> list = new ArrayList<>(games.size());
                    for (GameEntity entity : games) {
                        list.add(new SubjectListGameUnionEntity("game", entity, null, null, 12, null));
                    }
                    return list;
                });
    }

    public static final class ColumnQuery extends SubjectDataSource.UnionParams {
        public final String columnId;
        public final String filter;
        public final int page;

        public ColumnQuery(String columnId, String filter, int page) {
            this.columnId = columnId;
            this.filter = filter;
            this.page = page;
        }

        public final String getColumnId() {
            return this.columnId;
        }

        public final String getFilter() {
            return this.filter;
        }

        public final int getPage() {
            return this.page;
        }
    }
}
