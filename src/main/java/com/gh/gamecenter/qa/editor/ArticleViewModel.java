/*
 * Loads pages of articles for the session user, either the user's own community articles or the
 * user's favorites depending on articleType, and publishes them through the paged base class.
 * fetchObservable chooses the endpoint for each requested page. transform removes inactive
 * articles and, for own articles, sets the session user as author on every remaining one.
 * initPaging forwards listData into idList, and the nested factory builds instances with the
 * app-wide Application.
 */
package com.gh.gamecenter.qa.editor;

import account.UserSession;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.feature.entity.ArticleEntity;
import com.gh.gamecenter.feature.entity.UserEntity;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import app.paging.BasePagedViewModel;

@SourceDebugExtension({"SMAP\nArticleViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ArticleViewModel.kt\ncom/gh/gamecenter/qa/editor/ArticleViewModel\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,60:1\n1855#2,2:61\n*S KotlinDebug\n*F\n+ 1 ArticleViewModel.kt\ncom/gh/gamecenter/qa/editor/ArticleViewModel\n*L\n43#1:61,2\n*E\n"})
public final class ArticleViewModel extends BasePagedViewModel<ArticleEntity, ArticleEntity> {
    // Chosen at construction. MINE_ARTICLE selects the user's articles and author stamping, and
    // any other value means favorites with server-provided authors kept.
    @NotNull
    public final InsertArticleWrapperActivity.ArticleType articleType;

    // Gives the initPaging lambda access to idList; returns the same mediator it subscribes to.
    public static final MediatorLiveData getMediatorData(ArticleViewModel viewModel) {
        return viewModel.idList;
    }

    // Bridges a Kotlin function to the Observer that addSource takes, and throws if the function
    // is null.
    public static final void invokeCallback(Function1 callback, Object o) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(o);
    }

    @Override
    public void initPaging() {
        MediatorLiveData<List<ArticleEntity>> mediatorData = this.idList;
        MutableLiveData<List<ArticleEntity>> listLiveData = this.listData;
        // Forwards every new page list from the source to the mediator
        Function1<List<ArticleEntity>, Unit> onListChanged = list -> {
            // postValue is usable from background threads; several posts before the main thread
            // runs deliver only the newest list.
            getMediatorData(this).postValue(list);
            return Unit.INSTANCE;
        };
        // idList receives values only while something observes it. A second registration of
        // listData with a different observer object throws, so this should run once per instance.
        mediatorData.addSource(listLiveData, o -> invokeCallback(onListChanged, o));
    }

    @Override
    @NotNull
    public Observable<List<ArticleEntity>> fetchObservable(int page) {
        Observable<List<ArticleEntity>> result;
        // Only MINE_ARTICLE reaches the own-articles call; every other type falls through to
        // favorites.
        if (this.articleType == InsertArticleWrapperActivity.ArticleType.MINE_ARTICLE) {
            // Own community articles are requested by session user id and page.
            result = RetrofitManager.getInstance().getApi().getUserCommunityArticles(UserSession.getInstance().getUserId(), page);
            Intrinsics.checkNotNull(result);
        } else {
            // Favorites use the same two parameters against a different endpoint.
            result = RetrofitManager.getInstance().getApi().getFavoriteArticles(UserSession.getInstance().getUserId(), page);
            Intrinsics.checkNotNull(result);
        }
        return result;
    }

    @Override
    @NotNull
    public List<ArticleEntity> transform(@NotNull List<ArticleEntity> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        int i = 0;
        // In-place filter. i-- undoes the coming i++ after a removal, so the element shifted into
        // slot i is not skipped. Example: [X inactive, Y active] gives i=0 removes X, leaving [Y]
        // with i back at 0, so Y is checked and kept.
        while (i < list.size()) {
            ArticleEntity articleEntity = list.get(i);
            if (!articleEntity.isActive()) {
                // Removal is by object equality, taking the first matching element rather than
                // position i.
                list.remove(articleEntity);
                i--;
            }
            i++;
        }
        // The user's own articles get the current user attached as author
        if (this.articleType == InsertArticleWrapperActivity.ArticleType.MINE_ARTICLE) {
            // Session info is read once for the whole page. If no user info is present, the
            // stamped user has every copied field null.
            UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
            for (ArticleEntity articleEntity2 : list) {
                // Overwrites any author the server supplied with a new entity built from the
                // session user.
                articleEntity2.setUser(new UserEntity(userInfo != null ? userInfo.getIcon() : null, userInfo != null ? userInfo.getName() : null, userInfo != null ? userInfo.getUserId() : null, null, userInfo != null ? userInfo.getAuth() : null, userInfo != null ? userInfo.getBadge() : null, null, null, null, 456, null));
            }
        }
        // The input list itself is returned after mutation, so callers must pass a modifiable
        // list.
        return list;
    }

    // Both arguments must be non-null. Checks come after super(application) because Java requires
    // the super call first.
    public ArticleViewModel(@NotNull Application application, @NotNull InsertArticleWrapperActivity.ArticleType articleType) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(articleType, "articleType");
        this.articleType = articleType;
    }

    // Supplies articleType to new instances, which the no-argument default factory cannot do.
    public static final class ArticleViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final InsertArticleWrapperActivity.ArticleType articleType;

        public ArticleViewModelFactory(@NotNull InsertArticleWrapperActivity.ArticleType articleType) {
            Intrinsics.checkNotNullParameter(articleType, "articleType");
            this.articleType = articleType;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            Application application = HaloApp.getInstance().getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
            // modelClass is ignored. The unchecked cast is only valid when ArticleViewModel or one
            // of its supertypes was requested.
            return (T) new ArticleViewModel(application, this.articleType);
        }
    }
}
