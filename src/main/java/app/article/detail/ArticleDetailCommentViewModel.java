/*
 * Loads one article's comments page by page and turns them into the rows the comment fragment
 * displays. fetchObservable requests a page, records the "total" response header into
 * totalCountLiveData and parses the JSON body into CommentEntity objects. initPaging wires the
 * base class's listData into idList, so every change re-runs mergeListData, which builds
 * DetailPayload rows and posts them to idList. The Factory lets the ids be passed in when the view
 * model is created through a ViewModelProvider.
 */
package app.article.detail;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.paging.LoadState;

import app.article.detail2.BaseCommentViewModel;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import retrofit2.Response;

import io.reactivex.Observable;

import com.google.gson.reflect.TypeToken;

import app.utils.JsonUtils;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.collections.CollectionsKt;

@SourceDebugExtension("SMAP\nArticleDetailCommentListViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ArticleDetailCommentListViewModel.kt\ncom/gh/gamecenter/qa/article/detail/ArticleDetailCommentListViewModel\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,94:1\n1864#2,3:95\n*S KotlinDebug\n*F\n+ 1 ArticleDetailCommentListViewModel.kt\ncom/gh/gamecenter/qa/article/detail/ArticleDetailCommentListViewModel\n*L\n64#1:95,3\n*E\n")
public final class ArticleDetailCommentViewModel extends BaseCommentViewModel {

    /**
     * Receives the parsed total on every page response; the fragment forwards each value to the
     * parent detail view model.
     */
    @NonNull
    public final MutableLiveData<Integer> totalCountLiveData = new MutableLiveData<>();

    /**
     * Always creates an ArticleDetailCommentViewModel from the stored ids, whatever class is
     * requested.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @NonNull
        public final Application application;
        @NonNull
        public final String articleId;
        @NonNull
        public final String communityId;
        @NonNull
        public final String topCommentId;

        /**
         * Bit 2 of mask replaces articleId with "", bit 4 communityId and bit 8 topCommentId; for
         * example mask 6 yields empty article and community ids and keeps the given topCommentId.
         */
        public Factory(Application application, String articleId, String communityId, String topCommentId, int mask, DefaultConstructorMarker marker) {
            this(application, (mask & 2) != 0 ? "" : articleId, (mask & 4) != 0 ? "" : communityId, (mask & 8) != 0 ? "" : topCommentId);
        }

        public Factory(@NonNull Application application, @NonNull String articleId, @NonNull String communityId, @NonNull String topCommentId) {
            super();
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
        @NonNull
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> cls) {
            Intrinsics.checkNotNullParameter(cls, "modelClass");
            return (T) new ArticleDetailCommentViewModel(this.application, this.articleId, this.communityId, this.topCommentId);
        }
    }

    /**
     * Same mask scheme as the factory, but only bits 2 and 4 are checked here; topCommentId is
     * passed through unchanged whatever the mask.
     */
    public ArticleDetailCommentViewModel(Application application, String articleId, String communityId, String topCommentId, int mask, DefaultConstructorMarker marker) {
        this(application, (mask & 2) != 0 ? "" : articleId, (mask & 4) != 0 ? "" : communityId, topCommentId);
    }

    public static final void onListDataChanged(Function1 block, Object value) {
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        block.invoke(value);
    }

    public static final List parseResponse(Function1 block, Object response) {
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        Intrinsics.checkNotNullParameter(response, "p0");
        return (List) block.invoke(response);
    }

    public ArticleDetailCommentViewModel(@NonNull Application application, @NonNull String articleId, @NonNull String communityId, @NonNull String topCommentId) {
        // Only articleId, communityId and topCommentId are forwarded to the base class; its other
        // three string arguments are passed as empty strings.
        super(application, articleId, "", "", communityId, "", topCommentId);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(communityId, "communityId");
        Intrinsics.checkNotNullParameter(topCommentId, "topCommentId");
    }

    @Override
    public void initPaging() {
        MutableLiveData<List<CommentEntity>> listData = this.listData;
        MediatorLiveData<List<DetailPayload>> idList = this.idList;
        final class ListDataCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object list) {
                invoke((List) list);
                return Unit.INSTANCE;
            }

            public final void invoke(List<CommentEntity> list) {
                ArticleDetailCommentViewModel viewModel = ArticleDetailCommentViewModel.this;
                // The emitted value is ignored. listData is read again through getValue() and
                // fully re-merged on every emission.
                viewModel.mergeListData((List) viewModel.listData.getValue(), false);
            }

            ListDataCallback() {
                super(1);
            }
        }
        Function1 callback = new ListDataCallback();
        // idList is a MediatorLiveData, so this source is only observed while idList itself has an
        // active observer; until then listData changes are not merged.
        idList.addSource(listData, list -> onListDataChanged(callback, list));
    }

    @NonNull
    public final MutableLiveData<Integer> getTotalCountLiveData() {
        return this.totalCountLiveData;
    }

    @Override
    public void mergeListData(@Nullable List<CommentEntity> list, boolean isLoading) {
        ArrayList<DetailPayload> arrayList = new ArrayList<>();
        // Both placeholder cases need an empty or null list and a matching initial load state; any
        // other state with an empty list falls through to the last branch.
        if ((list == null || list.isEmpty()) && this.loadState.getValue() == app.paging.LoadState.INIT_EMPTY) {
            // One placeholder row stands for the whole list when the first load found nothing.
            arrayList.add(new DetailPayload(null, null, null, null, null, null, null, null, null, null, Boolean.TRUE, null, 3071, null));
        } else if ((list == null || list.isEmpty()) && this.loadState.getValue() == app.paging.LoadState.INIT_FAILED) {
            // A different single row, with another flag set, stands for a first load that failed.
            arrayList.add(new DetailPayload(null, null, null, null, null, null, null, null, null, Boolean.TRUE, null, null, 3583, null));
        } else {
            if (list != null) {
                int index = 0;
                for (CommentEntity commentEntity : list) {
                    int nextIndex = index + 1;
                    // Guards against the counter wrapping past Integer.MAX_VALUE, which would
                    // otherwise hand markTop a negative position.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    if (commentEntity.getMe() == null) {
                        // Comments without a me entry get an empty MeEntity, written into the
                        // CommentEntity itself, so later readers of this entity find a non-null
                        // value.
                        commentEntity.setMe(new MeEntity());
                    }
                    // markTop receives the comment's zero-based position in the list, for example
                    // 0 for the first comment.
                    markTop(index, commentEntity);
                    arrayList.add(new DetailPayload(null, null, null, null, null, null, commentEntity, null, null, null, null, null, 4031, null));
                    index = nextIndex;
                }
            }
            // Every non-placeholder result ends with this one trailing row, so three comments give
            // four rows and an empty list in a non-initial state gives just this row.
            arrayList.add(new DetailPayload(null, null, null, null, null, null, null, null, null, null, null, Boolean.TRUE, 2047, null));
        }
        // postValue lets this run off the main thread; if several lists are posted before the main
        // thread handles them, only the last is delivered.
        this.idList.postValue(arrayList);
    }

    @Override
    @NonNull
    public Observable<List<CommentEntity>> fetchObservable(int page) {
        Map<String, Object> hashMap = new HashMap<>();
        // top_comment_id is sent only while no top comment is held and the id is non-empty, so an
        // empty topCommentId never adds the parameter.
        if (!getHasTopComment() && getTopCommentId().length() > 0) {
            hashMap.put("top_comment_id", getTopCommentId());
        }
        // The current sort value is read on each fetch, so a changed sort type takes effect on the
        // next page request.
        Observable commentsObservable = RetrofitManager.getInstance().getApi().getCommunityArticleComments(getArticleId(), getSortType().getValue(), page, hashMap);
        @SourceDebugExtension("SMAP\nArticleDetailCommentListViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ArticleDetailCommentListViewModel.kt\ncom/gh/gamecenter/qa/article/detail/ArticleDetailCommentListViewModel$provideDataObservable$1\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,94:1\n468#2:95\n*S KotlinDebug\n*F\n+ 1 ArticleDetailCommentListViewModel.kt\ncom/gh/gamecenter/qa/article/detail/ArticleDetailCommentListViewModel$provideDataObservable$1\n*L\n47#1:95\n*E\n")
        final class ResponseParser extends Lambda<List<CommentEntity>> implements Function1<Response<JsonArray>, List<CommentEntity>> {
            @Override
            public final List<CommentEntity> invoke(@NonNull Response<JsonArray> response) {
                Intrinsics.checkNotNullParameter(response, "it");
                ArticleDetailCommentViewModel viewModel = ArticleDetailCommentViewModel.this;
                String total = response.headers().get("total");
                // A missing "total" header counts as 0; a non-numeric one makes parseInt throw,
                // which fails this page's observable.
                viewModel.setTotalCount(total != null ? Integer.parseInt(total) : 0);
                // Posted per page, so the fragment sees the count again each time a page arrives,
                // even when it has not changed.
                viewModel.getTotalCountLiveData().postValue(viewModel.getTotalCount());
                Type type = new CommentListType().getType();
                Gson gson = JsonUtils.getGson();
                JsonArray body = response.body();
                String json;
                // A null body, or a null result from toJson, leaves json empty; Gson then returns
                // null for the empty input instead of a list.
                if (body == null || (json = JsonUtils.toJson(body)) == null) {
                    json = "";
                }
                // The body is turned back into text and parsed with CommentListType so Gson knows
                // the element type.
                return (List) gson.fromJson(json, type);
            }

            ResponseParser() {
                super(1);
            }
        }
        Function1 parser = new ResponseParser();
        Observable mapped = commentsObservable.map(response -> parseResponse(parser, response));
        Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
        return mapped;
    }

    /**
     * Subclassing TypeToken keeps the generic element type at runtime, which Gson needs to build
     * CommentEntity elements rather than plain maps.
     */
    public static final class CommentListType extends TypeToken<List<? extends CommentEntity>> {
        public CommentListType() {
        }
    }
}
