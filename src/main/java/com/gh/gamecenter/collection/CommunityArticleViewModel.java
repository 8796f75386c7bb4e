/*
 * Pages community articles from one of two sources chosen by collectionType: the user's favorites
 * from the remote API, or browsing history from the local database. initPaging links listData to
 * idList, and the removal and cancel methods edit the list held by idList in place and post it
 * again. When removeArticle or removeArticles empties the list, a refresh is scheduled 100 ms
 * later instead of posting an empty list. addCollection and cancelCollection send the favorite and
 * unfavorite requests on the IO scheduler and handle results on the main thread.
 */
package com.gh.gamecenter.collection;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import com.gh.common.history.HistoryDatabase;
import com.gh.common.history.HistoryHelper;
import app.paging.BasePagedViewModel;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.ArticleEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import core.AppExecutors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import retrofit2.HttpException;

import app.paging.LoadType;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import io.reactivex.schedulers.Schedulers;

import toast.ToastUtils;

import okhttp3.ResponseBody;

import account.UserSession;

@SourceDebugExtension("SMAP\nCommunityArticleViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CommunityArticleViewModel.kt\ncom/gh/gamecenter/collection/CommunityArticleViewModel\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,128:1\n1855#2:129\n1856#2:131\n1549#2:132\n1620#2,3:133\n1#3:130\n*S KotlinDebug\n*F\n+ 1 CommunityArticleViewModel.kt\ncom/gh/gamecenter/collection/CommunityArticleViewModel\n*L\n75#1:129\n75#1:131\n41#1:132\n41#1:133,3\n*E\n")
public final class CommunityArticleViewModel extends BasePagedViewModel<ArticleEntity, ArticleEntity> {
    /**
     * Compared with "collection" by string equality in fetchFlowable; any other value selects the
     * history database.
     */
    @NotNull
    public String collectionType = CommunityArticleFragment.CollectionSource.COLLECTION.getValue();

    public CommunityArticleViewModel(@NotNull Application application) {
        super(application);
    }

    /**
     * Static helper run by the delayed runnable in removeArticle.
     */
    public static final void refreshAfterRemove(CommunityArticleViewModel this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.loadData(LoadType.REFRESH);
    }

    public final void removeArticle(@NotNull ArticleEntity articleEntity) {
        Intrinsics.checkNotNullParameter(articleEntity, "articleEntity");
        // If idList holds no list yet, the call does nothing, not even the history delete.
        List<ArticleEntity> list = this.idList.getValue();
        if (list != null) {
            // The history record is deleted whatever collectionType is; remove then matches by
            // ArticleEntity equality.
            HistoryHelper.deleteCommunityArticle(articleEntity.getId());
            list.remove(articleEntity);
            if (list.size() == 0) {
                CommunityArticleViewModel model = this;
                AppExecutors.mainExecutor().postDelayed(() -> refreshAfterRemove(model), 100L);
                return;
            }
            // The same list instance, now shorter, is posted back so observers of idList see the
            // change.
            this.idList.postValue(list);
        }
    }

    @Override
    public void initPaging() {
        // Each new value of listData is forwarded into idList through the mediator, so idList
        // holds the list the removal methods edit.
        MediatorLiveData<List<ArticleEntity>> mediatorLiveData = this.idList;
        MutableLiveData<List<ArticleEntity>> mutableLiveData = this.listData;
        final class ListObserver extends Lambda implements kotlin.jvm.functions.Function1 {
            public ListObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((List) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(List<ArticleEntity> list) {
                CommunityArticleViewModel.this.idList.postValue(list);
            }
        }
        kotlin.jvm.functions.Function1 listObserver = new ListObserver();
        mediatorLiveData.addSource(mutableLiveData, obj -> observeSource(listObserver, obj));
    }

    public static final void observeSource(kotlin.jvm.functions.Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    @Override
    @NotNull
    public Single<List<ArticleEntity>> fetchFlowable(int i) {
        if (Intrinsics.areEqual(this.collectionType, CommunityArticleFragment.CollectionSource.COLLECTION.getValue())) {
            // Favorites come from the API for the current user's id and page i; the returned list
            // goes through j2 with toArticlesObservable and is wrapped by Single.m0.
            return Single.m0(RetrofitManager.getInstance().getApi().getFavoriteArticleQuestions(UserSession.getInstance().getUserId(), i).j2(list -> toArticlesObservable(list)));
        }
        // History pages after the fifth are served as empty
        if (i > 5) {
            return Single.create(emitter -> emitEmptyList(emitter));
        }
        // History pages hold 20 rows at offset (i - 1) * 20: page 1 reads rows 0–19, page 5 reads
        // 80–99, so at most 100 rows are shown.
        return HistoryDatabase.Companion.getInstance().articleDao().getArticles(20, (i - 1) * 20);
    }

    /**
     * Wraps the API's list into an Observable that emits it converted once, then completes.
     */
    public static final Observable toArticlesObservable(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        return Observable.create(emitter -> emitArticles(list, emitter));
    }

    public static final void emitArticles(List list, ObservableEmitter observableEmitter) {
        Intrinsics.checkNotNullParameter(list, "$list");
        Intrinsics.checkNotNullParameter(observableEmitter, "emitter");
        // Every element is cast to AnswerEntity, so a list holding another type throws
        // ClassCastException; each answer becomes an article through toArticleEntity and a copy of
        // the result is emitted.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(((AnswerEntity) it.next()).toArticleEntity());
        }
        observableEmitter.onNext(CollectionsKt.toList(arrayList));
        observableEmitter.onComplete();
    }

    public static final void emitEmptyList(SingleEmitter singleEmitter) {
        Intrinsics.checkNotNullParameter(singleEmitter, "it");
        singleEmitter.onSuccess(new ArrayList<>());
    }

    @NotNull
    public final String getCollectionType() {
        return this.collectionType;
    }

    @Override
    @Nullable
    public Observable<List<ArticleEntity>> fetchPageSource(int i) {
        return null;
    }

    public final void setCollectionType(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.collectionType = str;
    }

    @SuppressLint({"CheckResult"})
    public final void addCollection(@NotNull String communityId, @NotNull String articleId) {
        Intrinsics.checkNotNullParameter(communityId, "communityId");
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        // singleOrError turns the request into a Single that fails unless exactly one item
        // arrives; the result goes to ArticleActionResponse, and idList is not changed here.
        RetrofitManager.getInstance().getApi().favoriteCommunityArticle(articleId).singleOrError().subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ArticleActionResponse());
    }

    public final void cancelCollection(@NotNull String communityId, @NotNull String articleId) {
        Intrinsics.checkNotNullParameter(communityId, "communityId");
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        RetrofitManager.getInstance().getApi().unFavoriteArticle(articleId).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(@Nullable HttpException exception) {
                // Failure shows a toast and leaves idList unchanged.
                ToastUtils.showToast(CommunityArticleViewModel.this.getApplication(),
                        com.gh.gamecenter.R.string.collection_cancel_failure);
            }

            @Override
            public void onResponse(@Nullable ResponseBody response) {
                ToastUtils.showToast(CommunityArticleViewModel.this.getApplication(), com.gh.gamecenter.R.string.collection_cancel);
                // On success the first loaded article whose id equals articleId is removed and the
                // list reposted; the loop returns right after the removal, so the shifted indices
                // are never read. With no match, idList is not posted.
                List<ArticleEntity> value = CommunityArticleViewModel.this.idList.getValue();
                if (value != null) {
                    int size = value.size();
                    for (int i = 0; i < size; i++) {
                        ArticleEntity entity = value.get(i);
                        if (Intrinsics.areEqual(entity.getId(), articleId)) {
                            value.remove(entity);
                            CommunityArticleViewModel.this.idList.postValue(value);
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Static helper run by the delayed runnable in removeArticles.
     */
    public static final void refreshAfterBatchRemove(CommunityArticleViewModel this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.loadData(LoadType.REFRESH);
    }

    public final void removeArticles(@NotNull List<String> list) {
        Intrinsics.checkNotNullParameter(list, "ids");
        Object match;
        List<String> list2 = list;
        List<ArticleEntity> list3 = this.idList.getValue();
        if (list3 != null) {
            // For each id the history record is deleted first, then the first loaded article with
            // that id is searched for linearly. Example: with ids [a, b] and only a loaded, both
            // history records are deleted, a is removed, and b's search ends with match null,
            // which is then passed to remove.
            for (String removeArticleHistory : list2) {
                HistoryHelper.deleteCommunityArticle(removeArticleHistory);
                Iterator<ArticleEntity> it = list3.iterator();
                while (true) {
                    if (it.hasNext()) {
                        match = it.next();
                        if (Intrinsics.areEqual(((ArticleEntity) match).getId(), removeArticleHistory)) {
                            break;
                        }
                    } else {
                        match = null;
                        break;
                    }
                }
                list3.remove((ArticleEntity) match);
            }
            // Checked once after all ids, so one batch that empties the list schedules a single
            // reload.
            if (list3.size() == 0) {
                CommunityArticleViewModel model = this;
                AppExecutors.mainExecutor().postDelayed(() -> refreshAfterBatchRemove(model), 100L);
                return;
            }
            this.idList.postValue(list3);
        }
    }
}
