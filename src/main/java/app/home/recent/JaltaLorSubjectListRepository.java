/*
 * Loads a column's settings and paged game lists from the network API and converts each game into
 * a union item. Only ColumnQuery parameters start a request: the column id, sort key and page are
 * sent with a fixed page size of 20. Any other parameter type resolves at once to an empty list.
 */
package app.home.recent;

import com.gh.gamecenter.entity.SubjectListGameUnionEntity;
import com.gh.gamecenter.entity.SubjectSettingEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

import apiservice.ApiService2;

import app.subject.SubjectDataSource;

public final class JaltaLorSubjectListRepository implements SubjectDataSource {
    public final ApiService2 api;

    public JaltaLorSubjectListRepository(ApiService2 api) {
        this.api = api;
    }

    public JaltaLorSubjectListRepository() {
        this(RetrofitManager.getInstance().getNewApi());
    }

    /**
     * Uses the same column-settings request as JaltaLorColumnRepository, with subjectId passed as the
     * column id.
     */
    @Override
    public Observable<SubjectSettingEntity> getSubjectSetting(String subjectId) {
        Observable<SubjectSettingEntity> settings = this.api.getQqMiniColumnSetting(subjectId);
        return settings;
    }

    @Override
    public Single<List<SubjectListGameUnionEntity>> getUnionGames(SubjectDataSource.UnionParams p) {
        Single result;
        if (p instanceof ColumnQuery) {
            ColumnQuery query = (ColumnQuery) p;
            // For example, ColumnQuery with page 3 requests page 3 of that column in the given
            // sort, with 20 games per page.
            result = this.api.getQqMiniColumnGamesList(query.getColumnId(), query.getSortKey(), query.getPage(), 20)
                    .map(games -> {
                        // Wraps every game as a "game" union item
                        List<GameEntity> gameList = (List<GameEntity>) games;
                        // The list is sized to the response, so the result has exactly one item
                        // per game, in the order received.
                        ArrayList<SubjectListGameUnionEntity> list = new ArrayList<>(gameList.size());
                        for (GameEntity entity : gameList) {
                            list.add(new SubjectListGameUnionEntity("game", entity, null, null, 12, null));
                        }
                        return list;
                    });
        } else {
            // Any other UnionParams subtype, and null (for which instanceof is false), yields a
            // Single of an empty list with no request made.
            result = Single.just(new ArrayList<>());
        }
        return result;
    }

    /**
     * Immutable request parameters for one page of a column's games.
     */
    public static final class ColumnQuery extends SubjectDataSource.UnionParams {
        public final String columnId;
        public final String sortKey;
        public final int page;

        public ColumnQuery(String columnId, String sortKey, int page) {
            this.columnId = columnId;
            this.sortKey = sortKey;
            this.page = page;
        }

        public final String getColumnId() {
            return this.columnId;
        }

        public final String getSortKey() {
            return this.sortKey;
        }

        public final int getPage() {
            return this.page;
        }
    }
}
