/*
 * Supplies the paged article list. For the collection type it loads saved articles from the
 * server; for history it loads pages of 20 from the local history database, up to five pages. Each
 * loaded list is published on idList as a clone. Articles with zero views have their counts
 * requested from the server, copied onto the entities in listData, and then republished. Deletions
 * remove entries from local history and from idList's current list, and trigger a delayed refresh
 * once the list is empty.
 */
package com.gh.gamecenter.collection;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.gh.common.history.HistoryDatabase;
import com.gh.common.history.HistoryHelper;
import app.paging.BasePagedViewModel;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.entity.ViewsEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import app.paging.LoadType;

import core.AppExecutors;

import java.util.ArrayList;
import java.util.List;

import app.news.ResponseLiveData;

import utils.FilterQueryBuilder;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import account.UserSession;

public class ArticleViewModel extends BasePagedViewModel<NewsEntity, NewsEntity> {

    public ResponseLiveData<ViewsEntity> visitsStore = new ResponseLiveData<>();

    public String type;

    public ArticleViewModel(@NonNull Application application) {
        super(application);

        // idList merges two sources: loaded pages and visit-count replies. Each source republishes
        // the list.
        idList.addSource(listData, this::onArticlesLoaded);

        LiveData<List<ViewsEntity>> viewsData = visitsStore.getLiveData();
        idList.addSource(viewsData, this::onVisitsLoaded);
    }

    private void onArticlesLoaded(List<NewsEntity> data) {
        if (data == null) {
            return;
        }

        // Publishes right away so rows appear before any view counts arrive.
        idList.postValue(NewsEntity.Companion.cloneList(data));

        StringBuilder articleIdsBuilder = new StringBuilder();
        // Joins the ids of zero-view articles with "-". For example, ids a and b give "a-b-", and
        // the trailing dash is then removed. When no article has zero views, no request is made.
        for (int i = 0; i < data.size(); i++) {
            NewsEntity item = data.get(i);
            if (item.getViews() == 0) {
                articleIdsBuilder.append(item.getId()).append("-");
            }
        }
        if (articleIdsBuilder.length() > 0) {
            articleIdsBuilder.deleteCharAt(articleIdsBuilder.length() - 1);

            String ids = articleIdsBuilder.toString();
            visitsStore.fetch(RetrofitManager.getInstance().getApi().getArticlesVisits(FilterQueryBuilder.build("article_ids", ids)));
        }
    }

    /**
     * Each reply count is copied onto the first article with the same id in listData. A clone of
     * the updated list is then posted, so the adapter receives a new list.
     */
    private void onVisitsLoaded(List<ViewsEntity> visits) {
        List<NewsEntity> newsList = listData.getValue();
        if (newsList != null && visits != null) {
            for (ViewsEntity visit : visits) {
                for (NewsEntity article : newsList) {
                    if (visit.getId().equals(article.getId())) {
                        article.setViews(visit.getViews());
                        break;
                    }
                }
            }
        }

        idList.postValue(NewsEntity.Companion.cloneList(newsList));
    }

    @Override
    public void initPaging() {
        // do nothing
    }

    @Override
    public Observable<List<NewsEntity>> fetchObservable(int page) {
        return null;
    }

    @Override
    public Single<List<NewsEntity>> fetchFlowable(int page) {

        if (ArticleFragment.COLLECTION_TYPE.equals(type)) {
            return RetrofitManager.getInstance().getApi().getFavoriteNews(UserSession.getInstance().getUserId(), page).singleOrError();
        } else {
            // type = history
            if (page > 5) {
                return Single.create(emitter -> emitEmptyList(emitter));
            }
            return HistoryDatabase.Companion.getInstance().getNewsDao().loadNewsPage(20, (page - 1) * 20, 0L);
        }
    }

    public static void emitEmptyList(SingleEmitter<List<NewsEntity>> emitter) throws Exception {
        List<NewsEntity> empty = new ArrayList<>();
        emitter.onSuccess(empty);
    }

    private void refreshAfterBatchDelete() {
        loadData(LoadType.REFRESH);
    }

    /**
     * Changes the list held by idList in place and removes every entry matching each id. The i--
     * after a removal makes sure the element that shifts into slot i is also checked.
     */
    public void deleteArticles(List<String> selectedIds) {
        List<NewsEntity> items = idList.getValue();
        if (items != null) {
            for (String id : selectedIds) {
                HistoryHelper.deleteArticleEntity(id);
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getId().equals(id)) {
                        items.remove(items.get(i));
                        i--;
                    }
                }
            }
            // When the list is emptied, a reload from page one is scheduled 100ms later instead of
            // posting the empty list.
            if (items.size() == 0) {
                AppExecutors.mainExecutor().postDelayed(this::refreshAfterBatchDelete, 100);
            } else {
                idList.postValue(items);
            }
        }
    }

    private void refreshAfterDelete() {
        loadData(LoadType.REFRESH);
    }

    /**
     * Deletes the id from local history, then removes the first list entry equal to the entity. As
     * with batch delete, an empty list schedules a reload instead of being posted.
     */
    public void deleteArticle(NewsEntity entity) {
        List<NewsEntity> items = idList.getValue();
        if (items != null) {
            HistoryHelper.deleteArticleEntity(entity.getId());
            items.remove(entity);
            if (items.size() == 0) {
                AppExecutors.mainExecutor().postDelayed(this::refreshAfterDelete, 100);
            } else {
                idList.postValue(items);
            }
        }
    }
}
