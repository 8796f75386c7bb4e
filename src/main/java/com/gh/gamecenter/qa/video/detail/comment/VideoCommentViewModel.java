/*
 * Loads pages of comments for one video and turns them into the entries the screen displays.
 * fetchObservable builds the query, calls the API and maps each HTTP response to a comment list
 * while recording the total header. initPaging makes idList follow listData, rebuilding it on
 * every emission with wrapped comments plus one extra flagged entry chosen by load state. Callers
 * set forumVideoEntity so onDeleteSuccess can lower its comment count and signal the change
 * through commentCountChanged.
 */
package com.gh.gamecenter.qa.video.detail.comment;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.feature.entity.Count;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.gh.gamecenter.qa.article.detail.ArticleCommentEntity;
import com.gh.gamecenter.qa.comment.base.BaseCommentViewModel;
import com.google.gson.JsonArray;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

import app.paging.LoadState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import json.GsonHelper;

import io.reactivex.Observable;

import kotlin.text.StringsKt;

public final class VideoCommentViewModel extends BaseCommentViewModel {
    @NotNull
    public static final Companion Companion = new Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);
    /**
     * Matches the literal 2 sent as attached_limit in fetchObservable; that request uses the
     * literal, not this field.
     */
    public static final int ATTACHED_LIMIT = 2;
    @NotNull
    public final MutableLiveData<Boolean> commentCountChanged;
    @Nullable
    public ForumVideoEntity forumVideoEntity;

    /**
     * Carries the three ids into the constructor, which the no-argument NewInstanceFactory path
     * cannot supply.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final String bbsId;
        @NotNull
        public final String topCommentId;
        @NotNull
        public final String videoId;

        public Factory(@NotNull String videoId, @NotNull String bbsId, @NotNull String topCommentId) {
            Intrinsics.checkNotNullParameter(videoId, "videoId");
            Intrinsics.checkNotNullParameter(bbsId, "bbsId");
            Intrinsics.checkNotNullParameter(topCommentId, "topCommentId");
            this.videoId = videoId;
            this.bbsId = bbsId;
            this.topCommentId = topCommentId;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            Application application = HaloApp.getInstance().getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
            return (T) new VideoCommentViewModel(application, this.videoId, this.bbsId, this.topCommentId);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    public VideoCommentViewModel(@NotNull Application application, @NotNull String videoId, @NotNull String bbsId, @NotNull String topCommentId) {
        // The empty strings fill the base class's remaining slots; only videoId, bbsId and
        // topCommentId come from the caller.
        super(application, "", videoId, "", bbsId, "", topCommentId);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(topCommentId, "topCommentId");
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
        this.commentCountChanged = mutableLiveData;
    }

    /**
     * Bridge that lets a method reference run the response-parsing function inside Observable.map.
     */
    public static final List parseComments(kotlin.jvm.functions.Function1 function, Object response) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(response, "p0");
        return (List) function.invoke(response);
    }

    /**
     * Bridge that feeds each listData emission to the merge function registered in initPaging.
     */
    public static final void forwardList(kotlin.jvm.functions.Function1 function, Object list) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(list);
    }

    @Override
    public void onDeleteSuccess() {
        Count count;
        ForumVideoEntity entity = this.forumVideoEntity;
        // Skips the decrement when no entity or count is set, e.g. before setForumVideoEntity is
        // called.
        if (!(entity == null || (count = entity.getCount()) == null)) {
            ForumVideoEntity latestEntity = this.forumVideoEntity;
            Count latestCount;
            // The count is read again from the same entity, so a comment count of 5 becomes 4;
            // with no count found the fallback 0 would give -1.
            count.setComment(((latestEntity != null && (latestCount = latestEntity.getCount()) != null) ? latestCount.getComment() : 0) - 1);
        }
        this.commentCountChanged.postValue(Boolean.TRUE);
    }

    @Override
    public void initPaging() {
        MediatorLiveData<List<ArticleCommentEntity>> mediatorLiveData = this.idList;
        MutableLiveData<List<CommentEntity>> mutableLiveData = this.listData;

        kotlin.jvm.functions.Function1 mergeFunction = new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object o) {
                invoke((List) o);
                return Unit.INSTANCE;
            }

            // Three outcomes: an empty or null list in state INIT_EMPTY yields a single flagged
            // entry; a null or empty list in INIT_FAILED yields one differently flagged entry; any
            // other case wraps each comment and appends a trailing flagged entry.
            public final void invoke(List<CommentEntity> list) {
                List arrayList = new ArrayList();
                if ((list == null || list.isEmpty()) && VideoCommentViewModel.this.loadState.getValue() == LoadState.INIT_EMPTY) {
                    arrayList.add(new ArticleCommentEntity(null, null, null, null, null, null, null, null, null, null, Boolean.TRUE, null, 3071, null));
                } else if (!(list == null || list.isEmpty()) || VideoCommentViewModel.this.loadState.getValue() != LoadState.INIT_FAILED) {
                    BaseCommentViewModel viewModel = VideoCommentViewModel.this;
                    Intrinsics.checkNotNull(list);
                    int index = 0;
                    for (Object next : list) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        CommentEntity commentEntity = (CommentEntity) next;
                        Intrinsics.checkNotNull(commentEntity);
                        // Passes the position so the base class can treat the comment at index 0
                        // as the pinned one.
                        viewModel.markTopComment(index, commentEntity);
                        arrayList.add(new ArticleCommentEntity(null, null, null, null, null, null, commentEntity, null, null, null, null, null, 4031, null));
                        index = nextIndex;
                    }
                    arrayList.add(new ArticleCommentEntity(null, null, null, null, null, null, null, null, null, null, null, Boolean.TRUE, 2047, null));
                } else {
                    Boolean bool = Boolean.TRUE;
                    arrayList.add(new ArticleCommentEntity(null, null, null, null, null, null, null, null, null, bool, null, null, 3583, null));
                }
                // Replaces idList with a fresh list each time rather than appending to the
                // previous value.
                VideoCommentViewModel.this.idList.postValue(arrayList);
            }
        };
        // From here on idList recomputes every time listData changes.
        mediatorLiveData.addSource(mutableLiveData, list -> forwardList(mergeFunction, list));
    }

    @NotNull
    public final MutableLiveData<Boolean> getCommentCountChanged() {
        return this.commentCountChanged;
    }

    @Nullable
    public final ForumVideoEntity getForumVideoEntity() {
        return this.forumVideoEntity;
    }

    public final void setForumVideoEntity(@Nullable ForumVideoEntity forumVideoEntity) {
        this.forumVideoEntity = forumVideoEntity;
    }

    @Override
    @Nullable
    public Observable<List<CommentEntity>> fetchObservable(int page) {
        Map hashMap = new HashMap();
        hashMap.put("sort", getSortType().getValue());
        // Requests at most 2 attached entries per comment.
        hashMap.put("attached_limit", 2);
        // Sends top_comment_id only while nothing has been pinned and an id was given, so the
        // pinned comment is requested until one is marked.
        if (!isTopSet() && getTopCommentId().length() > 0) {
            hashMap.put("top_comment_id", getTopCommentId());
        }
        Observable observable = getApi3().getComments(getVideoId(), page, hashMap);
        final kotlin.jvm.functions.Function1 parseFunction = new kotlin.jvm.functions.Function1<retrofit2.Response<JsonArray>, List<CommentEntity>>() {
            @Override
            public final List<CommentEntity> invoke(@NotNull retrofit2.Response<JsonArray> response) {
                Intrinsics.checkNotNullParameter(response, "it");
                VideoCommentViewModel videoCommentViewModel = VideoCommentViewModel.this;
                String total = response.headers().get("total");
                // A missing total header counts as 0; a non-numeric value makes parseInt throw and
                // fails this page's stream.
                videoCommentViewModel.setLoadedCount(total != null ? Integer.parseInt(total) : 0);
                // A missing body is parsed as an empty string
                JsonArray body = response.body();
                String json;
                if (body == null || (json = GsonHelper.toJson(body)) == null) {
                    json = "";
                }
                // Gson turns an empty string into null rather than an empty list, so callers may
                // receive null.
                return (List) GsonHelper.getGson().fromJson(json, new CommentListTypeToken().getType());
            }
        };
        return observable.map(response -> parseComments(parseFunction, response));
    }

    @Override
    public boolean canSetTop(int position) {
        // Uses isBlank, whereas fetchObservable checks only length, so a whitespace-only id is
        // sent with the request but never allows pinning; only position 0 qualifies.
        return !isTopSet() && !StringsKt.isBlank(getTopCommentId()) && position == 0;
    }
}
