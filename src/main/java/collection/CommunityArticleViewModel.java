/*
 * Supplies the paged article list for a screen whose tab picks the source. The collection tab
 * fetches the user's favorited answers from the server and converts each one to an ArticleEntity;
 * any other tab reads locally stored history articles. Loaded pages land in listData, and
 * initPaging mirrors them into idList. The cancel and remove methods edit that same list in place
 * and set it again. When removeArticles or removeArticle empties the list, a refresh is posted
 * after 100 ms instead of publishing an empty list.
 */
package collection;

import android.annotation.SuppressLint;
import android.app.Application;

import account.UserSession;

import core.AppExecutors;
import app.paging.BasePagedViewModel;
import app.paging.LoadType;
import toast.ToastUtils;
import app.utils.TimeUtils;

import kotlin.collections.CollectionsKt;

import com.gh.common.history.HistoryDatabase;
import com.gh.common.history.HistoryHelper;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.ArticleEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public final class CommunityArticleViewModel extends BasePagedViewModel<ArticleEntity, ArticleEntity> {

    /**
     * Every fetch compares this against the collection tab value, so it must be set before loading
     * for the history source to be used.
     */
    public String listType = CommunityArticleFragment.TabType.COLLECTION.getValue();

    public CommunityArticleViewModel(Application application) {
        super(application);
    }

    @Override
    public void initPaging() {
        // Each new listData value is pushed unchanged into idList, the list that the removal
        // methods read and edit.
        idList.addSource(listData, list -> idList.setValue(list));
    }

    /**
     * Runs the unfavorite request on the io scheduler and handles the reply on the main thread; on
     * success it removes only the first list entry whose id matches.
     */
    public final void cancelCollection(String communityId, String articleId) {
        RetrofitManager.getInstance().getApi()
                .unFavoriteArticle(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onResponse(ResponseBody response) {
                        ToastUtils.showToast(getApplication(), R.string.collection_cancel);
                        List<ArticleEntity> articles = CommunityArticleViewModel.this.idList.getValue();
                        if (articles != null) {
                            for (int item = 0; item < articles.size(); item++) {
                                ArticleEntity article = articles.get(item);
                                if (articleId.equals(article.getId())) {
                                    // Removing inside the index loop skips no entry, because the
                                    // loop stops right after.
                                    articles.remove(article);
                                    // The same list instance is set again so that observers of
                                    // idList see the shorter list.
                                    CommunityArticleViewModel.this.idList.setValue(articles);
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException exception) {
                        // On failure the list is left as it was.
                        ToastUtils.showToast(getApplication(), R.string.collection_cancel_failure);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public final void addToCollection(String communityId, String articleId) {
        // singleOrError turns the request into a Single that fails if the stream completes empty
        // or emits more than once; the local list is not changed here.
        RetrofitManager.getInstance().getApi()
                .favoriteCommunityArticle(articleId).singleOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddToCollectionResponse());
    }

    @Override
    public Single<List<ArticleEntity>> fetchFlowable(int page) {
        // Any listType other than the collection value selects the local history source.
        if (CommunityArticleFragment.TabType.COLLECTION.getValue().equals(listType)) {
            return Single.fromObservable(RetrofitManager.getInstance().getApi()
                    .getFavoriteArticleQuestions(UserSession.getInstance().getUserId(), page)
                    .flatMap((List<AnswerEntity> array) -> Observable.create(emitter -> {
                        // 将回答逐个转换为文章
                        List<ArticleEntity> converted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(array, 10));
                        for (AnswerEntity answer : array) {
                            converted.add(answer.toArticleEntity());
                        }
                        // Emits one copy and completes, so Single.fromObservable receives exactly
                        // one item.
                        emitter.onNext(CollectionsKt.toList(converted));
                        emitter.onComplete();
                    })));
        } else {
            // Pages are 20 rows at offset (page - 1) * 20, so page 3 reads rows 40 to 59, bounded
            // by the TimeUtils.millisMonthsAgo(3) cutoff.
            return HistoryDatabase.Companion.getInstance().getArticleDao()
                    .getArticles(20, (page - 1) * 20, TimeUtils.millisMonthsAgo(3));
        }
    }

    @Override
    public Observable<List<ArticleEntity>> fetchObservable(int page) {
        return null;
    }

    /**
     * For each id, this deletes the stored history record, then the first list entry with that id.
     * Afterwards it either sets the list again or, when nothing remains, posts a refresh 100 ms
     * later.
     */
    public final void removeArticles(List<String> ids) {
        List<ArticleEntity> items = idList.getValue();
        if (items != null) {
            for (String id : ids) {
                HistoryHelper.deleteArticleEntity(id);
                ArticleEntity targetEntity = null;
                for (ArticleEntity item : items) {
                    if (id.equals(item.getId())) {
                        targetEntity = item;
                        break;
                    }
                }
                // With no match, targetEntity stays null and the list is unchanged unless it holds
                // a null entry; the history record above is still deleted.
                items.remove(targetEntity);
            }
            // An emptied list is not published; the delayed REFRESH reloads it from the source
            // instead.
            if (items.size() == 0) {
                // 列表清空后延迟重新加载
                AppExecutors.mainExecutor().postDelayed(() -> loadData(LoadType.REFRESH), 100L);
            } else {
                idList.setValue(items);
            }
        }
    }

    /**
     * Deletes the stored history record by id, then removes the entity from the current list by
     * equals; emptying the list posts the same delayed refresh as removeArticles.
     */
    public final void removeArticle(ArticleEntity articleEntity) {
        List<ArticleEntity> articles = this.idList.getValue();
        if (articles != null) {
            HistoryHelper.deleteArticleEntity(articleEntity.getId());
            articles.remove(articleEntity);
            if (articles.size() == 0) {
                AppExecutors.mainExecutor().postDelayed(() -> loadData(LoadType.REFRESH), 100L);
            } else {
                this.idList.setValue(articles);
            }
        }
    }

    public final String getListType() {
        return listType;
    }

    public final void setListType(String listType) {
        this.listType = listType;
    }
}
