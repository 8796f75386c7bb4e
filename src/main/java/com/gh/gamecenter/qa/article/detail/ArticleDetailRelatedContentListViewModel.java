/*
 * Paged list view model for content related to one article, identified by articleId. getBiPageData
 * fetches the related list for that id from the network API. setupSources mirrors each value of
 * listLiveData into mergedLiveData. handleLoadResult maps a load result number into a LoadState on
 * stateLiveData and records the page when the load fails. Factory carries the Application and
 * articleId into the constructor, because this view model takes arguments.
 */
package com.gh.gamecenter.qa.article.detail;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.baselist.ListViewModel;
import com.gh.gamecenter.feature.entity.ArticleEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import org.jetbrains.annotations.NotNull;

import app.paging.LoadState;

import java.util.List;

import io.reactivex.Observable;

public final class ArticleDetailRelatedContentListViewModel extends ListViewModel<ArticleEntity, ArticleEntity> {
    @NotNull
    public final String articleId;

    /**
     * create ignores the requested class and returns this view model type for any request.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final Application application;
        @NotNull
        public final String articleId;

        // articleId defaults to an empty string when bit 2 of the mask is set
        public Factory(Application application2, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this(application2, (i & 2) != 0 ? "" : str);
        }

        public Factory(@NotNull Application application2, @NotNull String articleId2) {
            Intrinsics.checkNotNullParameter(application2, "application");
            Intrinsics.checkNotNullParameter(articleId2, "articleId");
            this.application = application2;
            this.articleId = articleId2;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> cls) {
            Intrinsics.checkNotNullParameter(cls, "modelClass");
            return (T) new ArticleDetailRelatedContentListViewModel(this.application, this.articleId);
        }
    }

    public ArticleDetailRelatedContentListViewModel(@NotNull Application application, @NotNull String str) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(str, "articleId");
        this.articleId = str;
    }

    @Override
    public void setupSources() {
        MediatorLiveData<List<ArticleEntity>> mediatorLiveData = this.mergedLiveData;
        MutableLiveData<List<ArticleEntity>> mutableLiveData = this.listLiveData;
        final Function1 sourceObserver = new Function1() {
            @Override
            public Object invoke(Object o) {
                invoke((List) o);
                return Unit.INSTANCE;
            }

            public final void invoke(List<ArticleEntity> list) {
                ArticleDetailRelatedContentListViewModel.getMergedLiveData(ArticleDetailRelatedContentListViewModel.this).postValue(list);
            }
        };
        // Each list written to listLiveData is re-posted unchanged to mergedLiveData. postValue
        // delivers it on the main thread, and quick successive posts may collapse into the latest
        // one.
        mediatorLiveData.addSource(mutableLiveData, o -> invokeSourceObserver(sourceObserver, o));
    }

    /**
     * Forwards the source value to the Kotlin function built in setupSources.
     */
    public static final void invokeSourceObserver(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    @Override
    public void handleLoadResult(int i) {
        if (this.currentPage.getPage() == 1) {
            if (i == 0) {
                this.stateLiveData.setValue(LoadState.INIT_EMPTY);
            } else if (i == -100) {
                this.stateLiveData.setValue(LoadState.INIT_FAILED);
            } else {
                this.stateLiveData.setValue(LoadState.INIT_OVER);
            }
        } else if (i != -100) {
            if (i != 0) {
                this.stateLiveData.setValue(LoadState.LIST_LOADED);
            } else {
                this.stateLiveData.setValue(LoadState.LIST_OVER);
            }
        } else {
            this.stateLiveData.setValue(LoadState.LIST_FAILED);
        }
        // Only a failure writes failedPage; a successful load leaves any earlier value in place.
        if (i == -100) {
            this.failedPage = this.currentPage;
        }
    }

    /**
     * Static accessor through which the anonymous source observer in setupSources reaches
     * mergedLiveData.
     */
    public static final MediatorLiveData<List<ArticleEntity>> getMergedLiveData(ArticleDetailRelatedContentListViewModel articleDetailRelatedContentListViewModel) {
        return articleDetailRelatedContentListViewModel.mergedLiveData;
    }

    @Override
    @NotNull
    public Observable<List<ArticleEntity>> getBiPageData(int i) {
        // The page number is not passed on, so every page request fetches the same related list
        // for articleId.
        Observable<List<ArticleEntity>> observable = RetrofitManager.getInstance().getNewApi().getCommunityRelatedContentList(this.articleId);
        Intrinsics.checkNotNullExpressionValue(observable, "getCommunityRelatedContentList(...)");
        return observable;
    }
}
