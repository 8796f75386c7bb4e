/*
 * Loads the related articles of one article for paged list screens. fetchObservable supplies the
 * request, mergeResultLiveData passes each loaded list straight to the result, and
 * updateLoadStatus turns the size of each result into a LoadState. The nested factory hands the
 * application and article id to the constructor, since the default factory cannot.
 */
package app.article.detail;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.feature.entity.ArticleEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.paging.BasePagedViewModel;
import app.paging.LoadState;

public final class RelatedContentPagingViewModel extends BasePagedViewModel<ArticleEntity, ArticleEntity> {
    @NotNull
    public final String articleId;

    public RelatedContentPagingViewModel(@NotNull Application application, @NotNull String articleId) {
        super(application);
        this.articleId = articleId;
    }

    @Override
    public void mergeResultLiveData() {
        // postValue lets the list arrive from any thread; the list is passed on unchanged.
        resultLiveData.addSource(listLiveData, list -> resultLiveData.postValue(list));
    }

    @NotNull
    @Override
    public Observable<List<ArticleEntity>> fetchObservable(int page) {
        // The page number is ignored, so every page sends the same request for the whole list.
        return RetrofitManager.getInstance().getNewApi().getCommunityRelatedContentList(articleId);
    }

    @Override
    public void updateLoadStatus(int size) {
        // A size of -100 marks a failed request
        if (currentPage.getPage() == 1) {
            // On page 1, -100 ends as INIT_FAILED and any other non-zero size as INIT_OVER.
            if (size == 0) {
                loadStatus.setValue(LoadState.INIT_EMPTY);
            } else if (size == -100) {
                loadStatus.setValue(LoadState.INIT_FAILED);
            } else {
                loadStatus.setValue(LoadState.INIT_OVER);
            }
        } else if (size != -100) {
            if (size != 0) {
                loadStatus.setValue(LoadState.LIST_LOADED);
            } else {
                loadStatus.setValue(LoadState.LIST_OVER);
            }
        } else {
            loadStatus.setValue(LoadState.LIST_FAILED);
        }
        // On a failure, on any page, the current page is also copied into lastPage.
        if (size == -100) {
            lastPage = currentPage;
        }
    }

    public static final class RelatedContentViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final Application application;
        @NotNull
        public final String articleId;

        public RelatedContentViewModelFactory(@NotNull Application application, @NotNull String articleId) {
            super();
            this.application = application;
            this.articleId = articleId;
        }

        @NotNull
        @Override
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            // Always builds this view model, whatever modelClass is; asking for another class
            // fails with a ClassCastException at the caller.
            return (T) new RelatedContentPagingViewModel(application, articleId);
        }
    }
}
