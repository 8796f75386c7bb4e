/*
 * Loads an article's comments page by page and turns them into list rows. fetchObservable requests
 * one page, records the total count from the response header and parses the body into
 * CommentEntity objects. initPaging makes idList follow commentLiveData. Each change to
 * commentLiveData runs mergeListData over the whole current list. That method wraps every comment
 * in an ArticleCommentEntity and adds an empty-state row, a failed-state row or a trailing footer
 * row. totalCountData exposes the latest total to observers such as the fragment.
 */
package com.gh.gamecenter.qa.article.detail;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.qa.comment.base.BaseCommentViewModel;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import json.GsonHelper;

import retrofit2.Response;

import app.paging.LoadState;

import io.reactivex.Observable;

@SourceDebugExtension("SMAP\nArticleDetailCommentListViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ArticleDetailCommentListViewModel.kt\ncom/gh/gamecenter/qa/article/detail/ArticleDetailCommentListViewModel\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,94:1\n1864#2,3:95\n*S KotlinDebug\n*F\n+ 1 ArticleDetailCommentListViewModel.kt\ncom/gh/gamecenter/qa/article/detail/ArticleDetailCommentListViewModel\n*L\n64#1:95,3\n*E\n")
public final class ArticleDetailCommentListViewModel extends BaseCommentViewModel {

    /**
     * Latest comment total, posted by fetchObservable's mapper after each response and observed by
     * the fragment.
     */
    @NotNull
    public final MutableLiveData<Integer> totalCountData;

    public ArticleDetailCommentListViewModel(Application application, String str, String str2, String str3,
                                             int i11, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits of the mask choose defaults. Bit 2 replaces articleId with an empty string and bit
        // 4 does the same for communityId, so mask 6 clears both. topCommentId is always passed
        // through unchanged.
        this(application, (i11 & 2) != 0 ? "" : str, (i11 & 4) != 0 ? "" : str2, str3);
    }

    public ArticleDetailCommentListViewModel(@NotNull Application application, @NotNull String articleId, @NotNull String communityId, @NotNull String topCommentId) {
        // Three of the base-class arguments are always empty strings here; only the article,
        // community and top comment ids vary.
        super(application, articleId, "", "", communityId, "", topCommentId);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(communityId, "communityId");
        Intrinsics.checkNotNullParameter(topCommentId, "topCommentId");
        this.totalCountData = new MutableLiveData<>();
    }

    @Override
    public void mergeListData(@Nullable List<CommentEntity> data, boolean isReload) {
        ArrayList<ArticleCommentEntity> items = new ArrayList<>();

        // Empty input becomes a single status row only when the load state says the first load
        // ended empty or failed. In any other state, such as empty data while a later page loads,
        // the else branch runs and yields only the footer row.
        if ((data == null || data.isEmpty()) && this.loadState.getValue() == LoadState.INIT_EMPTY) {
            // 列表为空时添加空状态项
            items.add(new ArticleCommentEntity(null, null, null, null, null, null, null, null, null, null, true, null, 3071, null));
        } else if ((data == null || data.isEmpty()) && this.loadState.getValue() == LoadState.INIT_FAILED) {
            // 加载失败时添加失败状态项
            items.add(new ArticleCommentEntity(null, null, null, null, null, null, null, null, null, true, null, null, 3583, null));
        } else {
            // Example: two comments in any load state give three rows, the two comment rows
            // followed by the footer.
            if (data != null) {
                int i = 0;
                for (Object t : data) {
                    // Guards against index overflow, which can only happen after more than
                    // Integer.MAX_VALUE elements.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    CommentEntity comment = (CommentEntity) t;
                    // Comments without a MeEntity get an empty one, so getMe on these items no
                    // longer returns null.
                    if (comment.getMe() == null) {
                        comment.setMe(new MeEntity());
                    }
                    // markTopComment receives each comment together with its zero-based position
                    // in the full list, not within one page.
                    markTopComment(i, comment);
                    items.add(new ArticleCommentEntity(null, null, null, null, null, null, comment, null, null, null, null, null, 4031, null));
                    i++;
                }
            }
            items.add(new ArticleCommentEntity(null, null, null, null, null, null, null, null, null, null, null, true, 2047, null));
        }
        // postValue hands the list to the main thread, so this method may run on any thread. Each
        // call replaces the whole list rather than appending to it.
        this.idList.postValue(items);
    }

    @Override
    public void initPaging() {
        MediatorLiveData<List<ArticleCommentEntity>> listLiveData = this.idList;
        MutableLiveData<List<CommentEntity>> commentLiveData = this.commentLiveData;
        Function1 observer = new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((List<CommentEntity>) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(List<CommentEntity> list) {
                ArticleDetailCommentListViewModel articleDetailCommentListViewModel = ArticleDetailCommentListViewModel.this;
                articleDetailCommentListViewModel.mergeListData((List) articleDetailCommentListViewModel.commentLiveData.getValue(), false);
            }
        };
        // Every change to commentLiveData rebuilds all rows from its current value, not the
        // emitted one, and always passes isReload as false.
        this.idList.addSource(commentLiveData, new Observer() {
            @Override
            public void onChanged(Object value) {
                observeSource(observer, value);
            }
        });
    }

    @NotNull
    public final MutableLiveData<Integer> getTotalCountData() {
        return totalCountData;
    }

    @Override
    @NotNull
    public Observable<List<CommentEntity>> fetchObservable(int page) {
        Map<String, Object> hashMap = new HashMap<>();
        // top_comment_id is sent only while isTopSet is false and the stored id is non-empty;
        // otherwise the request has no extra parameters.
        if (!isTopSet() && (getTopCommentId().length() > 0)) {
            hashMap.put("top_comment_id", (Object) getTopCommentId());
        }
        Observable<Response<JsonArray>> httpResponse = RetrofitManager.getInstance().getApi().getCommunityArticleComments(this.getArticleId(), this.getSortType().getValue(), page, hashMap);
        Function1<Response<JsonArray>, List<CommentEntity>> mapper = new Function1<Response<JsonArray>, List<CommentEntity>>() {
            @Override
            @NotNull
            public final List<CommentEntity> invoke(@NotNull Response<JsonArray> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // A missing total header sets the total to 0. A non-numeric value makes parseInt
                // throw, and the map operator delivers that as an error on the returned
                // Observable.
                String total = it.headers().get("total");
                ArticleDetailCommentListViewModel.this.setTotal(total != null ? Integer.parseInt(total) : 0);
                // Posted rather than set because this mapper may run off the main thread.
                ArticleDetailCommentListViewModel.this.getTotalCountData().postValue(Integer.valueOf(ArticleDetailCommentListViewModel.this.getTotalCount()));
                Type type = new CommentListTypeToken().getType();
                Gson gson = GsonHelper.getGson();
                JsonArray body = it.body();
                String json;
                // A null body is turned into an empty JSON text before parsing.
                if (body == null || (json = GsonHelper.toJson(body)) == null) {
                    json = "";
                }
                return (List) gson.fromJson(json, type);
            }
        };
        // Each response passes through the mapper, so the total is refreshed once per loaded page.
        Observable observable = httpResponse.map(response -> mapToList(mapper, response));
        Intrinsics.checkNotNullExpressionValue(observable, "map(...)");
        return observable;
    }

    /**
     * Forwards an observed value unchanged to the given function; mapToList below does the same
     * and casts the result to a List.
     */
    public static final void observeSource(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    public static final List mapToList(Function1 function1, Object p0) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (List) function1.invoke(p0);
    }

    /**
     * Passes the four stored values into each new view model. create ignores modelClass and always
     * builds an ArticleDetailCommentListViewModel, so it is only fit for requests for that class.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        @NotNull
        public final Application application;

        @NotNull
        public final String articleId;

        @NotNull
        public final String communityId;

        @NotNull
        public final String topCommentId;

        public Factory(Application application, String str, String str2, String str3,
                       int i11, DefaultConstructorMarker defaultConstructorMarker) {
            // Same mask rule as the view model's constructor, plus bit 8, which replaces
            // topCommentId with an empty string.
            this(application, (i11 & 2) != 0 ? "" : str, (i11 & 4) != 0 ? "" : str2, (i11 & 8) != 0 ? "" : str3);
        }

        public Factory(@NotNull Application application, @NotNull String articleId, @NotNull String communityId, @NotNull String topCommentId) {
            Intrinsics.checkNotNullParameter(application, "application");
            Intrinsics.checkNotNullParameter(articleId, "articleId");
            Intrinsics.checkNotNullParameter(communityId, "communityId");
            Intrinsics.checkNotNullParameter(topCommentId, "topCommentId");
            this.application = application;
            this.articleId = articleId;
            this.communityId = communityId;
            this.topCommentId = topCommentId;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            return (T) new ArticleDetailCommentListViewModel(this.application, this.articleId, this.communityId, this.topCommentId);
        }
    }

}
